/*
 * Base for container nodes that size and place their children themselves, backed by a FrameLayout
 * that carries the node's style. Subclasses supply measure and layoutChildren.
 */
package com.kwai.network.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A container that measures and places its children itself; its own view is a frame for its
 * background.
 */
public abstract class LayoutAlgorithmBase<T extends LayoutState> extends ContainerTemplate<T> {
    @Nullable
    public FrameLayout layout;

    public LayoutAlgorithmBase(@NonNull Builder<T> builder) {
        super(builder);
    }

    @Override
    public abstract void measure(int width, int height);

    @Override
    public abstract void layoutChildren();

    @Override
    public void onCreate(@NonNull ViewGroup container) {
        layout = new FrameLayout(params.viewInfo.context);
        NodeUtils.placeNodeView(this, container, layout);
        // A root node attaches its children inside its own frame; any other node attaches them to
        // the parent container, not to its frame.
        attachChildren(isRoot ? layout : container);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        NodeUtils.setLayoutSize(layout, width, height);
    }

    @Override
    public void onBind() {
        // The style goes on the frame before super.onBind runs.
        NodeUtils.applyStyle(layout, params.state, null);
        super.onBind();
    }

    @Override
    @Nullable
    public View getView() {
        // Null until onCreate builds the frame.
        return layout;
    }
}
