// Stand-in for AppLovin's internal com.applovin.impl.z6_2.
package com.applovin.impl;

public class z6_2 {
    public static class a_2 {
        public static void a(z6_2.a_2 a, z6_2 b) {}
    }
}
