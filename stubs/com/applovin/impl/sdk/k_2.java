// Stand-in for AppLovin's internal com.applovin.impl.sdk.k_2.
package com.applovin.impl.sdk;

public class k_2 {
    public static void a(k_2 target) {}
}
