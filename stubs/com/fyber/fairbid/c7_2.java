// Stand-in for Fyber FairBid's internal com.fyber.fairbid.c7_2.
package com.fyber.fairbid;

import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.internal.Constants;
import java.util.Set;

public class c7_2 {
    public static void a(c7_2 tracker, Set types, Constants.AdType type, Boolean result, Throwable error) {}
    public static void a(ii ad, vj display, AdDisplay adDisplay, DisplayResult result, Throwable error) {}
}
