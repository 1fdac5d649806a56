// Stand-in for Fyber FairBid's internal com.fyber.fairbid.ck.
package com.fyber.fairbid;

public class ck {
    public static void a(ck target) {}
}
