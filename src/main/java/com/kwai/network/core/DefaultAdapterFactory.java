package com.kwai.network.core;

import androidx.annotation.NonNull;

public class DefaultAdapterFactory extends AdapterFactory {
    @Override
    @NonNull
    public LayoutState createHolder() {
        return new LayoutState();
    }

    @Override
    public int getItemViewType() {
        // Fixed view type 3 must stay distinct from other factories' types.
        return 3;
    }

    @Override
    @NonNull
    public AdTemplate createViewHolder(@NonNull AdTemplate.Params adContext) {
        // Each call builds a new template from the given params.
        return new DefaultAdTemplate(adContext);
    }
}
