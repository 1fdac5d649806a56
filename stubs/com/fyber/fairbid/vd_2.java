// Stand-in for Fyber FairBid's internal com.fyber.fairbid.vd_2.
package com.fyber.fairbid;

import android.view.View;

public class vd_2 {
    public static void c(vd_2 a, View b) {}
}
