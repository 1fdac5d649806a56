// Stand-in for Fyber FairBid's network adapter base class.
package com.fyber.fairbid.mediation.abstr;

public class NetworkAdapter {
    public static void a(NetworkAdapter adapter) {}
}
