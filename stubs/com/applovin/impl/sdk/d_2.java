// Stand-in for AppLovin's internal com.applovin.impl.sdk.d_2.
package com.applovin.impl.sdk;

public class d_2 {
    public static void a(d_2 target) {}
}
