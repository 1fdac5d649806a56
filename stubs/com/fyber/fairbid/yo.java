// Stand-in for Fyber FairBid's internal fetch tracker com.fyber.fairbid.yo.
package com.fyber.fairbid;

import com.fyber.fairbid.common.lifecycle.FetchResult;

public class yo {
    public static void a(zo tracker, yo fetch, FetchResult result, Throwable error) {}
    public static void a(yo fetch, zo tracker, FetchResult first, FetchResult second) {}
}
