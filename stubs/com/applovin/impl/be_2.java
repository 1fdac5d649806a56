// Stand-in for AppLovin's internal com.applovin.impl.be_2.
package com.applovin.impl;

public class be_2 {
    public static class a_2 {
        public static void e(be_2.a_2 a, be_2 b, mc_2 c, td_2 d) {}
    }
}
