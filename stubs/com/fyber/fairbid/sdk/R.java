// Stand-in for the Fyber FairBid SDK's R: its cardview attr is androidx.cardview's.
package com.fyber.fairbid.sdk;

public final class R {
    public static final class attr {
        public static final int contentPaddingRight = androidx.cardview.R.attr.contentPaddingRight;
    }
}
