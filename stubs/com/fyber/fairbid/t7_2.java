// Stand-in for Fyber FairBid's internal com.fyber.fairbid.t7_2.
package com.fyber.fairbid;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.mediation.NetworkResult;

public class t7_2 {
    public static void a(t7_2 tracker, SettableFuture future, NetworkResult result, Throwable error) {}
}
