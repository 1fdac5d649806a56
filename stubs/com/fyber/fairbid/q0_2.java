// Stand-in for Fyber FairBid's internal com.fyber.fairbid.q0_2.
package com.fyber.fairbid;

public class q0_2 {
    public static void a(q0_2 target) {}
}
