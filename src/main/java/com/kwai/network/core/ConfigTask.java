package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * An action made from one config message, run with the ad's context.
 */
public abstract class ConfigTask<T> implements Action {
    @NonNull
    public final AdContext adContext;
    @NonNull
    public final T data;

    /**
     * Both are set once here and never change afterward.
     */
    public ConfigTask(@NonNull AdContext adContext, @NonNull T data) {
        this.adContext = adContext;
        this.data = data;
    }
}
