// Stand-in for Fyber FairBid's banner wrapper and its size listener.
package com.fyber.fairbid.common.banner;

public class BannerWrapper {
    public interface OnSizeChangeListener {
        void onSizeChange(int width, int height);
    }
}
