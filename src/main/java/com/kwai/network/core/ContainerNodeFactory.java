/*
 * Node factory for type 5; each node gets a new LayoutState and is built as a FlowLayoutAlgorithm
 * from its builder.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * A row of child views.
 */
public class ContainerNodeFactory extends NodeFactory<LayoutState, FlowLayoutAlgorithm> {
    @Override
    public int getType() {
        return 5;
    }

    @NonNull
    @Override
    public LayoutState createLayoutState() {
        return new LayoutState();
    }

    @NonNull
    @Override
    public FlowLayoutAlgorithm createNode(@NonNull AdTemplate.Builder<LayoutState> builder) {
        return new FlowLayoutAlgorithm(builder);
    }
}
