// Stand-in for Fyber FairBid's internal com.fyber.fairbid.f6_2.
package com.fyber.fairbid;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import java.util.concurrent.ScheduledExecutorService;

public class f6_2 {
    public static void a(ln a, SettableFuture b, ScheduledExecutorService c) {}
}
