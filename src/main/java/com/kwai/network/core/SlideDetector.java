package com.kwai.network.core;

public final class SlideDetector {
    /**
     * A node whose view can be slid.
     */
    public interface Host {
    }

    /**
     * Gets one call for each slide direction.
     */
    public interface SlideListener {
        void onUpSlide();

        void onLeftSlide();

        void onDownSlide();

        void onRightSlide();
    }
}
