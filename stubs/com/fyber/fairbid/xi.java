// Stand-in for Fyber FairBid's internal com.fyber.fairbid.xi.
package com.fyber.fairbid;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;

public class xi {
    public static void a(PAGInterstitialAd a, Activity b) {}
}
