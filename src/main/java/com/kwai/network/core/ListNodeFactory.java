package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * A vertical list of child views that scrolls without a scroll bar.
 */
public class ListNodeFactory extends ScrollNodeFactory {
    @Override
    public int getType() {
        return 9;
    }

    @NonNull
    @Override
    public LayoutState createLayoutState() {
        // A list uses the same state type as other scroll nodes.
        return new ScrollState();
    }
}
