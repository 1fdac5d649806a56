// Stand-in for AppLovin's internal com.applovin.impl.sdk.f_2.
package com.applovin.impl.sdk;

public class f_2 {
    public static void a(f_2 target) {}
}
