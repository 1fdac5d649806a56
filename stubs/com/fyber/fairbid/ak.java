// Stand-in for Fyber FairBid's internal com.fyber.fairbid.ak.
package com.fyber.fairbid;

import android.view.View;

public class ak {
    public static void a(ak a, View b) {}
}
