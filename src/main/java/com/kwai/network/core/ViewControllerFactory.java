package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * Factory for view type 5. It makes a plain LayoutState model and a DefaultViewTemplate
 * controller.
 */
public class ViewControllerFactory extends ConfigFactory {
    @Override
    public int getViewType() {
        return 5;
    }

    @NonNull
    @Override
    public LayoutState createViewModel() {
        return new LayoutState();
    }

    @NonNull
    @Override
    public AdTemplate createController(@NonNull final AdTemplate.ControllerParams params) {
        return new DefaultViewTemplate(params);
    }
}
