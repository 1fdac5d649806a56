// Stand-in for Vungle's internal com.vungle.ads.u_2.
package com.vungle.ads;

public class u_2 {
    public static class a {
        public static void g(u_2 target) {}
    }
}
