// Stand-in for Fyber FairBid's internal com.fyber.fairbid.y9_2.
package com.fyber.fairbid;

import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.google.android.gms.ads.AdRequest;

public class y9_2 {
    public static void a(y9_2 a, FetchOptions b, AdRequest c, Object d) {}
}
