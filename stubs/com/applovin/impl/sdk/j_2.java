// Stand-in for AppLovin's SDK core (com.applovin.impl.sdk.j_2).
package com.applovin.impl.sdk;

public class j_2 {
    public static void n(j_2 sdk) {}
}
