// Stand-in for Fyber FairBid's internal com.fyber.fairbid.fc_2.
package com.fyber.fairbid;

public class fc_2 {
    public static void a(fc_2 target) {}
}
