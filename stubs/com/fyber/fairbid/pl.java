// Stand-in for Fyber FairBid's internal com.fyber.fairbid.pl.
package com.fyber.fairbid;

public class pl {
    public static void a(pl a, m1_2 b, n7_2 c) {}
    public static void a(pl a, m1_2 b) {}
}
