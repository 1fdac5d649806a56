// Stand-in for IronSource's internal com.ironsource.ft.
package com.ironsource;

public class ft {
    public static void c(qg target) {}
    public static class b {
        public static void b(b target) {}
    }
}
