package com.kwai.network.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer that holds the animations of its contents.
 */
public class ShapeContext {
    public final List<AnimationInterface<?, ?>> animations = new ArrayList<>();

    public void addAnimation(@Nullable AnimationInterface<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }
}
