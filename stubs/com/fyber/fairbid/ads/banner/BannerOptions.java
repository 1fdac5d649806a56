// Stand-in for Fyber FairBid's banner options.
package com.fyber.fairbid.ads.banner;

public class BannerOptions {
}
