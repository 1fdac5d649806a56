// Stand-in for Fyber FairBid's banner view.
package com.fyber.fairbid.ads.banner;

import android.content.Context;;
import android.widget.FrameLayout;;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
    public static void a(BannerView view) {}
}
