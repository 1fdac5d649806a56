/*
 * Answers to node type 8; for each node it makes a ScrollState with the bar shown and a
 * ScrollViewContainer built from the builder.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * A vertical stack of child views that scrolls, with a scroll bar.
 */
public class ScrollNodeFactory extends NodeFactory<LayoutState, AdTemplate<LayoutState>> {
    @Override
    public int getType() {
        return 8;
    }

    @NonNull
    @Override
    public LayoutState createLayoutState() {
        ScrollState state = new ScrollState();
        // Without this the bar stays hidden, since the field defaults to false.
        state.showScrollBar = true;
        return state;
    }

    @NonNull
    @Override
    public AdTemplate<LayoutState> createNode(@NonNull AdTemplate.Builder<LayoutState> builder) {
        return new ScrollViewContainer(builder);
    }
}
