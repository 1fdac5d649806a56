package com.kwai.network.core;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A laid-out item of a template and its view.
 */
public interface AdViewItem {
    @NonNull
    LayoutDelegate createLayoutDelegate();

    /**
     * Null when no delegate is cached; createLayoutDelegate is the non-null way to get one.
     */
    @Nullable
    LayoutDelegate getCachedLayoutDelegate();

    @Nullable
    View getView();

    /**
     * The size, aspect ratio and bounds an item takes, shadow included.
     */
    interface LayoutDelegate {
        @NonNull
        PixelSize getSize();

        float getRatio();

        @NonNull
        Rect getBounds();
    }
}
