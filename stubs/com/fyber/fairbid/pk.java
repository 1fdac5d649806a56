// Stand-in for Fyber FairBid's internal com.fyber.fairbid.pk.
package com.fyber.fairbid;

public class pk {
    public static void a(pk a, m1_2 b, n7_2 c) {}
}
