// Stand-in for Fyber FairBid's internal com.fyber.fairbid.d_2.
package com.fyber.fairbid;

public class d_2 {
    public static class a_2 {
    }
}
