// Stand-in for Fyber FairBid's internal com.fyber.fairbid.bj.
package com.fyber.fairbid;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;

public class bj {
    public static void a(PAGRewardedAd a, Activity b) {}
}
