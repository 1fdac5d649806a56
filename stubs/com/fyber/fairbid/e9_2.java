// Stand-in for Fyber FairBid's internal com.fyber.fairbid.e9_2.
package com.fyber.fairbid;

public class e9_2 {
    public static void b(e9_2 target) {}
}
