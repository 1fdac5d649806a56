// Stand-in for Fyber FairBid's internal com.fyber.fairbid.x8_2.
package com.fyber.fairbid;

import android.view.View;

public class x8_2 {
    public static void a(x8_2 a, View b) {}
}
