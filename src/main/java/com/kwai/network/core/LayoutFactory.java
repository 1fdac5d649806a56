/*
 * Node factory for type 8 that builds AdTemplateImpl nodes with LayoutStateImpl state. updateState
 * sets the state's enabled flag from the payload's extra feature, then hands off to the base
 * factory's update.
 */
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
        return new LayoutStateImpl();
    }

    @Override
    public int getType() {
        return 8;
    }

    @NonNull
    @Override
    public AdTemplate createNode(@NonNull AdTemplate.Builder builder) {
        return new AdTemplateImpl(builder);
    }

    @NonNull
    @Override
    public LayoutState updateState(@NonNull ViewInfo viewInfo, @NonNull ServiceProvider provider, @NonNull LayoutState state,
                                  @Nullable ProtoPayload payload, @NonNull Map nodes) {
        // The state must be a LayoutStateImpl, as createLayoutState produces; any other type
        // throws ClassCastException.
        LayoutStateImpl layoutState = ((LayoutStateImpl) state);
        if (payload != null && payload.extra != null) {
            Context appContext = viewInfo.context;
            // enabled is rewritten only when both payload and extra exist. A missing feature sets
            // it false, while a missing payload or extra keeps the previous value.
            layoutState.enabled = payload.extra.feature != null && payload.extra.feature.enabled;
        }
        // The result is cast back, so the base updateState must return a LayoutStateImpl.
        return (LayoutStateImpl) super.updateState(viewInfo, provider, layoutState, payload, nodes);
    }

}
