// Stand-in for Fyber FairBid's IronSourceAdapter.
package com.fyber.fairbid.sdk.mediation.adapter.ironsource;

import com.fyber.fairbid.d_2;

public class IronSourceAdapter {
    public static void a(IronSourceAdapter a, d_2.a_2 b) {}
}
