package com.kwai.network.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animatable value: keyframes of V, turned into an animation of O.
 */
public abstract class AnimatedValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    public AnimatedValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    /**
     * The shown subclasses build a new animation on each call, all sharing these keyframes.
     */
    public abstract BaseKeyframeAnimation<V, O> createAnimation();
}
