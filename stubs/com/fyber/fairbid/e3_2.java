// Stand-in for Fyber FairBid's internal com.fyber.fairbid.e3_2.
package com.fyber.fairbid;

public class e3_2 {
    public static void b(e3_2 tracker, q_2 request, Boolean result, Throwable error) {}
}
