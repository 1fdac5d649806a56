// Stand-in for Fyber FairBid's internal banner container com.fyber.fairbid.yc_2.
package com.fyber.fairbid;

import android.view.View;

public class yc_2 {
    public static void a(yc_2 container, View view, int width, int height) {}
}
