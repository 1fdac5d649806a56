// Stand-in for AppLovin's internal com.applovin.impl.qr.
package com.applovin.impl;

public class qr {
    public static void c(qr a, String b) {}
}
