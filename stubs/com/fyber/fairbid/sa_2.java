// Stand-in for Fyber FairBid's internal com.fyber.fairbid.sa_2.
package com.fyber.fairbid;

public class sa_2 {
    public static void b(sa_2 target) {}
}
