// Stand-in for AppLovin's internal com.applovin.impl.adview.a_2.
package com.applovin.impl.adview;

import android.view.MotionEvent;

public class a_2 {
    public static void e(a_2 a, MotionEvent b) {}
}
