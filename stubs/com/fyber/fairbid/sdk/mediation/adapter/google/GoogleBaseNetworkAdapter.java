// Stand-in for Fyber FairBid's GoogleBaseNetworkAdapter.
package com.fyber.fairbid.sdk.mediation.adapter.google;

import com.fyber.fairbid.d_2;

public class GoogleBaseNetworkAdapter {
    public static void a(d_2.a_2 a, GoogleBaseNetworkAdapter b) {}
}
