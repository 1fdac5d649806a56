// Stand-in for AppLovin's internal com.applovin.impl.yj.
package com.applovin.impl;

public class yj {
    public static class a_2 {
    }
}
