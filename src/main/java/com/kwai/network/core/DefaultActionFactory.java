package com.kwai.network.core;

import androidx.annotation.NonNull;

public class DefaultActionFactory extends ConfigFactory {

    @NonNull
    @Override
    public LayoutState createLayoutState() {
        return new LayoutState();
    }

    @Override
    public int getPriority() {
        return 10;
    }

    @NonNull
    @Override
    public AdTemplate createAdTemplate(@NonNull AdTemplate.Builder builder) {
        return new AdTemplateImpl(builder);
    }
}
