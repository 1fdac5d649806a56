// Stand-in for Fyber FairBid's internal com.fyber.fairbid.jj.
package com.fyber.fairbid;

import android.view.View;

public class jj {
    public static void a(jj a, View b) {}
}
