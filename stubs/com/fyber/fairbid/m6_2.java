// Stand-in for Fyber FairBid's internal com.fyber.fairbid.m6_2.
package com.fyber.fairbid;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class m6_2 {
    public static void a(ScheduledExecutorService executor, m1_2 request, t1_2 tracker, List result, Throwable error) {}
}
