// Stand-in for AppLovin's internal com.applovin.impl.fc_2.
package com.applovin.impl;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import java.util.Map;

public class fc_2 {
    public static void g(AppLovinAdRewardListener a, AppLovinAd b, Map c) {}
    public static void x(AppLovinAdDisplayListener a, AppLovinAd b) {}
    public static void l(AppLovinBidTokenCollectionListener a, String b) {}
}
