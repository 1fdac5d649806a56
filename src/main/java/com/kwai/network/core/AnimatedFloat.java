/*
 * Holds float keyframes and turns them into a FloatKeyframeAnimation; BaseStrokeRenderer reads
 * stroke width, dashes and dash offset this way.
 */
package com.kwai.network.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatedFloat extends AnimatedValue<Float, Float> {
    public AnimatedFloat(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
