// Stand-in for Fyber FairBid's internal com.fyber.fairbid.lg.
package com.fyber.fairbid;

public class lg {
    public static void e(lg a, kg b) {}
}
