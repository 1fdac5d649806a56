// Stand-in for Fyber FairBid's HyprmxAdapter.
package com.fyber.fairbid.sdk.mediation.adapter.hyprmx;

import com.fyber.fairbid.d_2;

public class HyprmxAdapter {
    public static void a(d_2.a_2 a, HyprmxAdapter b) {}
}
