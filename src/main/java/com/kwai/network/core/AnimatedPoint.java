/*
 * Builds an animation that interpolates a point's x and y linearly between the start and end
 * values of the current keyframe.
 */
package com.kwai.network.core;

import android.graphics.PointF;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animated point, such as a gradient's start or end point.
 */
public class AnimatedPoint extends AnimatedValue<PointF, PointF> {
    public AnimatedPoint(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new BaseKeyframeAnimation<PointF, PointF>(keyframes) {
            // One PointF is reused for every frame, so each getValue call overwrites the point it
            // returned before; a caller that needs to keep it must copy it.
            final PointF point = new PointF();

            @Override
            public PointF getValue(Keyframe<PointF> keyframe, float progress) {
                PointF start = keyframe.startValue;
                // A keyframe with no end value holds still, e.g. start (2,4) gives (2,4) at any
                // progress.
                PointF end = keyframe.endValue == null ? start : keyframe.endValue;
                point.set(MiscUtils.lerp(start.x, end.x, progress), MiscUtils.lerp(start.y, end.y, progress));
                return point;
            }
        };
    }
}
