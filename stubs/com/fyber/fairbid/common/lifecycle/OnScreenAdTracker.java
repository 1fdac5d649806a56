// Stand-in for Fyber FairBid's on-screen ad tracker.
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.vj;

public class OnScreenAdTracker {
    public static void a(vj ad, OnScreenAdTracker tracker, String result, Throwable error) {}
    public static void b(vj ad, OnScreenAdTracker tracker, Boolean result, Throwable error) {}
}
