// Stand-in for Fyber FairBid's BannerError.
package com.fyber.fairbid.ads.banner;

public class BannerError {
}
