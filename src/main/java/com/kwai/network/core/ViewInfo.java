/*
 * Per-view data: the Context and PixelSize, fixed at construction, plus a settable listener and an
 * int key.
 */
package com.kwai.network.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewInfo {

    @NonNull
    public final Context context;

    @NonNull
    public final PixelSize size;

    @Nullable
    public AdViewItem listener;

    /**
     * Defaults to 0. BaseViewHolder puts it in its log line when it skips adding the content
     * container.
     */
    public int key;

    public ViewInfo(@NonNull AdViewStyle style,
             @NonNull Context context,
             @NonNull PixelSize size) {
        this.size = size;
        this.context = context;
    }
}
