// Stand-in for Fyber FairBid's internal com.fyber.fairbid.v3_2.
package com.fyber.fairbid;

public class v3_2 {
    public static void a(c0_2 a, v3_2 b, int c, Boolean d, Throwable e) {}
}
