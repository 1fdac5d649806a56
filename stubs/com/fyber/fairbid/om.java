// Stand-in for Fyber FairBid's internal com.fyber.fairbid.om.
package com.fyber.fairbid;

import android.app.Activity;

public class om {
    public static void a(Activity activity) {}
}
