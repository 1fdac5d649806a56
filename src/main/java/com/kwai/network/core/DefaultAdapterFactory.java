/*
 * Node factory of type 3 that returns a fresh LayoutState on each call and builds AdTemplateImpl
 * nodes from a template builder.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

public class DefaultAdapterFactory extends NodeFactory {
    @Override
    @NonNull
    public LayoutState createLayoutState() {
        return new LayoutState();
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    @NonNull
    public AdTemplate createNode(@NonNull AdTemplate.Builder builder) {
        return new AdTemplateImpl(builder);
    }
}
