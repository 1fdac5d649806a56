package com.kwai.network.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.core.AdTemplateImpl.LayoutStateImpl;

import java.util.Map;

public class LayoutFactory extends NodeFactory {

    @Override
    @NonNull
    public LayoutState createLayoutState() {
        // Priority 8 relative to other config factories.
        return new LayoutStateImpl();
    }

    @Override
    public int getType() {
        return 8;
    }

    @NonNull
    @Override
    public AdTemplate createNode(@NonNull AdTemplate.Builder template) {
        return new AdTemplateImpl(template);
    }

    @NonNull
    @Override
    public LayoutState updateState(@NonNull ViewInfo context, @NonNull ServiceProvider model, @NonNull LayoutState state,
                                  @Nullable ProtoPayload trackInfo, @NonNull Map contentList) {
        LayoutStateImpl layoutState = ((LayoutStateImpl) state);
        if (trackInfo != null && trackInfo.extra != null) {
            Context appContext = context.context;
            layoutState.enabled = trackInfo.extra.feature != null && trackInfo.extra.feature.enabled;
        }
        return (LayoutStateImpl) super.updateState(context, model, layoutState, trackInfo, contentList);
    }

}
