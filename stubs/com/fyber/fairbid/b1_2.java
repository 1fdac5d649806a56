// Stand-in for Fyber FairBid's internal com.fyber.fairbid.b1_2.
package com.fyber.fairbid;

public class b1_2 {
    public static void a(b1_2 target) {}
}
