// Stand-in for the Fyber FairBid SDK's resource class R (it bundles androidx.cardview's attrs).
package com.fyber.fairbid.sdk;

public final class R {
    public static final class attr {
        public static int contentPaddingRight = androidx.cardview.R.attr.contentPaddingRight;
    }
}
