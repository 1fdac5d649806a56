// Stand-in for the Fyber FairBid SDK's R: its ids, which the app's layouts declare, are the app's merged ids; it bundles androidx.cardview's attrs.
package com.fyber.fairbid.sdk;

public final class R {
    public static final class id {
        public static final int btn_cancel = com.norvetra.light.led.light.tools.R.id.btn_cancel;
        public static final int tv_desc = com.norvetra.light.led.light.tools.R.id.tv_desc;
        public static final int tv_title = com.norvetra.light.led.light.tools.R.id.tv_title;
    }

    public static final class attr {
        public static int contentPaddingRight = androidx.cardview.R.attr.contentPaddingRight;
    }
}
