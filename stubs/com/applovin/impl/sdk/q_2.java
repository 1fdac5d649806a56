// Stand-in for AppLovin's internal com.applovin.impl.sdk.q_2.
package com.applovin.impl.sdk;

import java.util.List;

public class q_2 {
    public static void e(q_2 a, List b) {}
}
