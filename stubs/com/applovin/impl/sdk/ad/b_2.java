// Stand-in for AppLovin's ad object (com.applovin.impl.sdk.ad.b_2): its field readers.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

public class b_2 {
    public static Object B(tl value) {
        return null;
    }
    public static Object O(tl value) {
        return null;
    }
    public static Object T(tl value) {
        return null;
    }
}
