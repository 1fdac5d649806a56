// Stand-in for AppLovin's internal com.applovin.impl.wq.
package com.applovin.impl;

public class wq {
    public static class a_2 {
        public static void j(wq.a_2 a, e9_2 b, p5_2 c) {}
    }
}
