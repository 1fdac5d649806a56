// Stand-in for Fyber FairBid's PMNAd.
package com.fyber.fairbid.sdk.ads;

public class PMNAd {
}
