// Stand-in for Fyber FairBid's internal com.fyber.fairbid.f2_2.
package com.fyber.fairbid;

public class f2_2 {
    public static void a(f2_2 target) {}
}
