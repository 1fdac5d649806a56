// Stand-in for Fyber FairBid's banner API.
package com.fyber.fairbid.ads;

import android.app.Activity;
import com.fyber.fairbid.ads.banner.BannerOptions;

public class Banner {
    public static void a(BannerOptions options, Activity activity, int placement) {}
}
