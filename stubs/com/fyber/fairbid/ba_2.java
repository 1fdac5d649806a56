// Stand-in for Fyber FairBid's internal com.fyber.fairbid.ba_2.
package com.fyber.fairbid;

import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.google.android.gms.ads.AdRequest;

public class ba_2 {
    public static void a(ba_2 a, FetchOptions b, AdRequest c, ea_2 d) {}
}
