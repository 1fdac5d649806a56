// Stand-in for Fyber FairBid's internal com.fyber.fairbid.sb_2.
package com.fyber.fairbid;

public class sb_2 {
    public static void a(byte[] a, sb_2.a_2 b) {}
    public static void a(sb_2.a_2 a, Exception b) {}
    public static class a_2 {
    }
}
