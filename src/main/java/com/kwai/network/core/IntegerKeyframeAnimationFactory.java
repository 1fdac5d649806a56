/*
 * Integer form of AnimatedValue; each createAnimation call returns a new IntegerKeyframeAnimation
 * over the same keyframe list.
 */
package com.kwai.network.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerKeyframeAnimationFactory extends AnimatedValue<Integer, Integer> {
    public IntegerKeyframeAnimationFactory(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
