// Stand-in for Fyber FairBid's internal com.fyber.fairbid.un.
package com.fyber.fairbid;

import com.fyber.fairbid.sdk.ads.PMNAd;

public class un {
    public static void a(un a, PMNAd b) {}
}
