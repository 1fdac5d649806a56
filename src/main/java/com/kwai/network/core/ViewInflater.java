package com.kwai.network.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Lays a node tree out in the size its views were built for and makes its views.
 */
public class ViewInflater {
    @Nullable
    public View inflate(Context context, @Nullable AdTemplate<?> node) {
        if (node == null) {
            return null;
        }
        PixelSize size = node.params.viewInfo.size;
        node.measure(size.width, size.height);
        node.layoutChildren();
        FrameLayout root = new FrameLayout(context);
        node.updateShadow();
        node.attachTo(root);
        node.onBind();
        return root;
    }
}
