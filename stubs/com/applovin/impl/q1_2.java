// Stand-in for AppLovin's internal com.applovin.impl.q1_2.
package com.applovin.impl;

public class q1_2 {
    public static class a_2 {
        public static void c(q1_2.a_2 a, String b) {}
        public static void i(q1_2.a_2 a, m5_2 b) {}
    }
}
