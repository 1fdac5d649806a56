package com.kwai.network.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A scene the actions can reach by key: its container view, the node bound to it and the
 * callbacks registered on it.
 */
public class ActionConfig {
    /**
     * Public and mutable, so callbacks may be added directly as well as through addCallback.
     */
    @NonNull
    public final List<Runnable> callbacks = new ArrayList<>();
    @NonNull
    private final View container;
    /**
     * Null when no node is bound to the container.
     */
    @Nullable
    private final NodeBinding binding;

    public ActionConfig(@NonNull View container, @Nullable NodeBinding binding) {
        this.container = container;
        this.binding = binding;
    }

    @NonNull
    public View getContainer() {
        return container;
    }

    @Nullable
    public NodeBinding getBinding() {
        return binding;
    }

    /**
     * Kept in the order added. Duplicates are kept too.
     */
    public void addCallback(@NonNull Runnable callback) {
        callbacks.add(callback);
    }
}
