// Stand-in for Fyber FairBid's internal com.fyber.fairbid.to.
package com.fyber.fairbid;

import com.fyber.fairbid.common.concurrency.SettableFuture;

public class to {
    public static void b(to a, SettableFuture b) {}
}
