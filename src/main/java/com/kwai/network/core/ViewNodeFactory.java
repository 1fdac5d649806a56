package com.kwai.network.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A plain view. The other leaf types differ only in the view they make.
 */
public class ViewNodeFactory extends NodeFactory<LayoutState, AdTemplateImpl> {
    @Override
    public int getType() {
        return 1;
    }

    @NonNull
    @Override
    public LayoutState createLayoutState() {
        return new LayoutState();
    }

    @NonNull
    @Override
    public AdTemplateImpl createNode(@NonNull AdTemplate.Builder<LayoutState> builder) {
        return new AdTemplateImpl(builder) {
            @NonNull
            @Override
            public View createView(@NonNull Context context) {
                return ViewNodeFactory.this.createView(context);
            }
        };
    }

    @NonNull
    public View createView(@NonNull Context context) {
        return new View(context);
    }
}
