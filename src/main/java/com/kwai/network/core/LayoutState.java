package com.kwai.network.core;

import android.graphics.drawable.Drawable;

/**
 * How a node is drawn: its shadow, aspect ratio, visibility, background and opacity.
 */
public class LayoutState {
    public Shadow shadow;
    public float ratio;
    public boolean hidden;
    public Drawable background;
    /**
     * Fully opaque until set; applyStyle hands it to View.setAlpha.
     */
    public float alpha = 1f;
}
