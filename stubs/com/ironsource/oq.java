// Stand-in for IronSource's internal com.ironsource.oq.
package com.ironsource;

public class oq {
    public static class b {
        public static void c(dq target) {}
    }
}
