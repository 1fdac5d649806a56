// Stand-in for AppLovin's internal com.applovin.impl.sdk.network.b_2.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void e(b_2 a, d_2 b, AppLovinPostbackListener c) {}
}
