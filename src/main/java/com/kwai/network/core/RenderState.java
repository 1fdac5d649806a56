/*
 * Immutable layout delegate that keeps a pixel size, bounds, ratio and shadow, and reports size
 * and bounds adjusted for the shadow.
 */
package com.kwai.network.core;

import android.graphics.Rect;

import androidx.annotation.NonNull;

public final class RenderState implements AdViewItem.LayoutDelegate {
    public final PixelSize size;
    public final Shadow shadow;
    public final float ratio;
    public final Rect bounds;

    public RenderState(PixelSize size, Shadow shadow, float ratio, Rect bounds) {
        this.size = size;
        this.shadow = shadow;
        this.ratio = ratio;
        this.bounds = bounds;
    }

    @Override
    @NonNull
    public PixelSize getSize() {
        // Size and bounds are resolved against the shared shadow on each call, not cached.
        return NodeUtils.applyShadowToSize(size, shadow);
    }

    @Override
    public float getRatio() {
        // The ratio is returned as given, with no shadow adjustment.
        return ratio;
    }

    @Override
    @NonNull
    public Rect getBounds() {
        return NodeUtils.applyShadowToRect(bounds, shadow);
    }
}
