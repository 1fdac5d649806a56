// Stand-in for Fyber FairBid's internal com.fyber.fairbid.sm.
package com.fyber.fairbid;

import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;

public class sm {
    public static void a(sm tracker, vj ad, Boolean result, Throwable error) {}
    public static void a(AdDisplay display, sm tracker, vj ad, DisplayResult result, Throwable error) {}
}
