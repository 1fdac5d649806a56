/*
 * Node factory for type 10 that pairs a LayoutState with an AdTemplateImpl built from the given
 * builder.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

public class DefaultActionFactory extends NodeFactory {

    @NonNull
    @Override
    public LayoutState createLayoutState() {
        // Each call makes a new LayoutState, so no layout state is shared between nodes.
        return new LayoutState();
    }

    @Override
    public int getType() {
        return 10;
    }

    @NonNull
    @Override
    public AdTemplate createNode(@NonNull AdTemplate.Builder builder) {
        return new AdTemplateImpl(builder);
    }
}
