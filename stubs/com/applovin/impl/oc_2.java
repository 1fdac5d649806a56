// Stand-in for AppLovin's internal log helper com.applovin.impl.oc_2.
package com.applovin.impl;

public class oc_2 {
    public static void d(String tag, String message) {}
}
