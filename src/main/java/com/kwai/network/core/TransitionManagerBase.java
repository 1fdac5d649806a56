/*
 * Holds the ad context and the scenes by integer key for subclasses. Subclasses build transitions
 * in createTransitions and stop running animations in cancelAnimations. Both fields are fixed at
 * construction.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Makes the animations that lead from one scene to another.
 */
public abstract class TransitionManagerBase {
    @NonNull
    public final AdContext adContext;
    @NonNull
    public final Map<Integer, ActionConfig> scenes;

    public TransitionManagerBase(@NonNull AdContext adContext, @NonNull Map<Integer, ActionConfig> scenes) {
        this.adContext = adContext;
        this.scenes = scenes;
    }

    public abstract void createTransitions();

    public abstract void cancelAnimations();
}
