/*
 * Collects the keyframe animations of a layer's contents in the order they are added; addAnimation
 * skips null.
 */
package com.kwai.network.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer that holds the animations of its contents.
 */
public class ShapeContext {
    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }
}
