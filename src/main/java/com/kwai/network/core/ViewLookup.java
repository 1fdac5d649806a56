package com.kwai.network.core;

import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Map;

public final class ViewLookup {
    /**
     * The scene of a view key with its container view, or null when the key has none.
     */
    @Nullable
    public static Pair<ActionConfig, View> findView(Map<Integer, ActionConfig> views, int key) {
        ActionConfig config = views.get(key);
        return config == null ? null : new Pair<>(config, config.getContainer());
    }
}
