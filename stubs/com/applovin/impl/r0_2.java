// Stand-in for AppLovin's bundled ExoPlayer analytics collector (com.applovin.impl.r0_2): its event lambdas.
package com.applovin.impl;

public class r0_2 {
    public static void A(s0_2.a_2 time, po tracks, to selections, s0_2 listener) {}
    public static void F(s0_2.a_2 time, int a, long b, long c, s0_2 listener) {}
    public static void K(s0_2.a_2 time, boolean value, s0_2 listener) {}
    public static void M(s0_2.a_2 time, boolean value, int reason, s0_2 listener) {}
    public static void O(s0_2.a_2 time, boolean value, s0_2 listener) {}
    public static void b(s0_2.a_2 time, sd_2 value, int reason, s0_2 listener) {}
    public static void f0(s0_2.a_2 time, int value, s0_2 listener) {}
    public static void g0(s0_2.a_2 time, int value, long elapsed, s0_2 listener) {}
    public static void i(s0_2.a_2 time, mc_2 load, td_2 media, s0_2 listener) {}
    public static void m(s0_2.a_2 time, mc_2 load, td_2 media, s0_2 listener) {}
    public static void y(s0_2.a_2 time, boolean value, int reason, s0_2 listener) {}
}
