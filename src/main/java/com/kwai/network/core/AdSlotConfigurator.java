/*
 * Node factory for type 12 that builds AdTemplateImpl nodes and their layout state. When a payload
 * carries settings, updateState copies into the state four on/off flags, a style id, three configs
 * resolved through the DataBinder service and a parsed layout type. It then hands the same state
 * to the base factory.
 */
package com.kwai.network.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class AdSlotConfigurator extends NodeFactory {
    @Override
    public int getType() {
        return 12;
    }

    @NonNull
    @Override
    public LayoutState createLayoutState() {
        return new AdTemplateImpl.LayoutStateImpl();
    }

    @NonNull
    @Override
    public LayoutState updateState(@NonNull ViewInfo viewInfo,
                                   @NonNull ServiceProvider provider,
                                   @NonNull LayoutState state,
                                   @Nullable ProtoPayload payload,
                                   @NonNull Map nodes) {
        // The cast assumes the state came from createLayoutState here; any other LayoutState type
        // throws ClassCastException.
        AdTemplateImpl.LayoutStateImpl layout = (AdTemplateImpl.LayoutStateImpl) state;
        if (payload != null && payload.settings != null) {
            DataBinder binder = provider.getService(DataBinder.class);
            Context context = viewInfo.context;
            ProtoSettings settings = payload.settings;
            // A missing flag object counts as disabled, so closeEnabled is false both when
            // closeFlag is null and when its enabled field is false; the next three lines follow
            // the same rule.
            layout.closeEnabled = settings.closeFlag != null && settings.closeFlag.enabled;
            layout.muteEnabled = settings.muteFlag != null && settings.muteFlag.enabled;
            layout.skipEnabled = settings.skipFlag != null && settings.skipFlag.enabled;
            layout.endEnabled = settings.endFlag != null && settings.endFlag.enabled;
            layout.styleId = settings.styleId;
            layout.titleConfig = NodeUtils.resolve(binder, settings.titleConfig);
            layout.descConfig = NodeUtils.resolve(binder, settings.descConfig);
            layout.adConfig = NodeUtils.resolve(binder, settings.adConfig);
            layout.layoutType = ConfigUtils.parseFlag(settings.layoutType);
        }
        // Without a payload or settings, the state passes to the base update unchanged.
        return super.updateState(viewInfo, provider, layout, payload, nodes);
    }

    @NonNull
    @Override
    public AdTemplate createNode(@NonNull AdTemplate.Builder builder) {
        return new AdTemplateImpl(builder);
    }
}
