package com.kwai.network.core;

import android.graphics.Rect;

import androidx.annotation.NonNull;

public final class RenderState implements AdViewItem.LayoutDelegate {
    public final ImageRequest transform;
    public final SharedCounters counters;
    public final float scale;
    public final Rect bounds;

    public RenderState(ImageRequest transform, SharedCounters counters, float scale, Rect bounds) {
        this.transform = transform;
        this.counters = counters;
        this.scale = scale;
        this.bounds = bounds;
    }

    @Override
    @NonNull
    public ImageRequest getSize() {
        // Transform and bounds are resolved against the shared counters on each call, not cached.
        return MathUtils.applyShadowToSize(transform, counters);
    }

    @Override
    public float getRatio() {
        return scale;
    }

    @Override
    @NonNull
    public Rect getBounds() {
        return MathUtils.applyShadowToRect(bounds, counters);
    }
}
