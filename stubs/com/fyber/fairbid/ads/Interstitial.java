// Stand-in for Fyber FairBid's interstitial API.
package com.fyber.fairbid.ads;

public class Interstitial {
    public static void b(Integer placement) {}
}
