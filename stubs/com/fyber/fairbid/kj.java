// Stand-in for Fyber FairBid's internal com.fyber.fairbid.kj.
package com.fyber.fairbid;

import android.view.View;

public class kj {
    public static void a(kj a, View b) {}
}
