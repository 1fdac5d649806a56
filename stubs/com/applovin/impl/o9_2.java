// Stand-in for AppLovin's internal com.applovin.impl.o9_2.
package com.applovin.impl;

public class o9_2 {
    public static void i(o9_2 a, String b) {}
}
