// Stand-in for Fyber FairBid's internal com.fyber.fairbid.m3_2.
package com.fyber.fairbid;

import com.fyber.fairbid.mediation.request.MediationRequest;

public class m3_2 {
    public static void a(MediationRequest request, m3_2 tracker, int placement, Boolean result, Throwable error) {}
    public static void a(m3_2 a, q_2 b, q_2 c) {}
}
