// Stand-in for Fyber FairBid's banner view.
package com.fyber.fairbid.ads.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
    public static void a(BannerView view) {}
    public static void a(BannerView view, View child, int width, int height) {}
    public static void a(BannerView a, BannerError b) {}
}
