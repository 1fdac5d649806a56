package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * Factory for view type 5. It makes a plain LayoutState model and an AdTemplateImpl
 * controller.
 */
public class ViewControllerFactory extends NodeFactory {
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
    public AdTemplate createNode(@NonNull final AdTemplate.Builder builder) {
        return new AdTemplateImpl(builder);
    }
}
