// Stand-in for AppLovin's internal com.applovin.impl.sb_2.
package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.sdk.AppLovinAd;

public class sb_2 {
    public static void b(sb_2 a, AppLovinAd b) {}
    public static void e(sb_2 a, Context b, AppLovinFullscreenAdViewObserver c, ViewGroup d) {}
}
