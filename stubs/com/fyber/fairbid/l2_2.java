// Stand-in for Fyber FairBid's internal com.fyber.fairbid.l2_2.
package com.fyber.fairbid;

import java.util.List;

public class l2_2 {
    public static void a(l2_2 tracker, int index, u2_2 result, Throwable error) {}
    public static void a(l2_2 tracker, t2_2 request, List items, s2_2 result, Throwable error) {}
}
