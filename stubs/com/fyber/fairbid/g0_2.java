// Stand-in for Fyber FairBid's internal com.fyber.fairbid.g0_2.
package com.fyber.fairbid;

public class g0_2 {
    public static boolean a(long value) {
        return false;
    }
}
