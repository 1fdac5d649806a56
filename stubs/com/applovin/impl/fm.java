// Stand-in for AppLovin's internal com.applovin.impl.fm.
package com.applovin.impl;

public class fm {
    public static void e(fm a, zj b, yj.a_2 c) {}
}
