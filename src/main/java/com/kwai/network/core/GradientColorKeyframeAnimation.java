/*
 * Interpolates between a keyframe's two gradient colors and builds a new GradientColor for each
 * value. Positions and colors are mixed stop by stop with the same progress.
 */
package com.kwai.network.core;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animates gradient stops: positions linearly, colors in gamma space.
 */
public class GradientColorKeyframeAnimation extends BaseKeyframeAnimation<GradientColor, GradientColor> {
    public GradientColorKeyframeAnimation(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    public GradientColor getValue(Keyframe<GradientColor> keyframe, float progress) {
        GradientColor start = keyframe.startValue;
        // A keyframe with no end value holds its start value for its whole span.
        GradientColor end = keyframe.endValue == null ? start : keyframe.endValue;
        GradientColor value = new GradientColor(new float[start.positions.length], new int[start.getColorCount()]);
        // The number of stops comes from the start value, so the end value must have at least as
        // many. At progress 0.5, a stop moving from position 0.2 to 0.6 lands at 0.4.
        for (int i = 0; i < value.colors.length; i++) {
            value.positions[i] = MiscUtils.lerp(start.positions[i], end.positions[i], progress);
            value.colors[i] = GammaEvaluator.evaluate(progress, start.colors[i], end.colors[i]);
        }
        return value;
    }
}
