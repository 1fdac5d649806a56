/*
 * Animates a path by interpolating, for each progress value, the start point and each cubic
 * segment's two control points and vertex between a keyframe's start and end shapes. getValue
 * rebuilds one shared Path on every call. The static lerp helper allocates a new PointF for each
 * point.
 */
package com.kwai.network.core;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animated path; between keyframes every point is interpolated.
 */
public class AnimatedShape extends AnimatedValue<PathShapeData, Path> {
    public AnimatedShape(List<Keyframe<PathShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PathShapeData, Path> createAnimation() {
        return new BaseKeyframeAnimation<PathShapeData, Path>(keyframes) {
            final Path path = new Path();

            @Override
            public Path getValue(Keyframe<PathShapeData> keyframe, float progress) {
                PathShapeData start = keyframe.startValue;
                PathShapeData end = keyframe.endValue == null ? start : keyframe.endValue;
                // The same Path is reused, so it is reset first; without this, segments from
                // earlier frames would pile up.
                path.reset();
                PointF p = lerp(start.initialPoint, end.initialPoint, progress);
                path.moveTo(p.x, p.y);
                // Only as many segments as the shorter shape has are drawn, so a start shape with
                // 4 curves and an end shape with 3 draws 3.
                for (int i = 0; i < Math.min(start.curves.size(), end.curves.size()); i++) {
                    BezierVertex a = start.curves.get(i);
                    BezierVertex b = end.curves.get(i);
                    // cubicTo takes the first control point, then the second, then the end point;
                    // here these come from outTangent, inTangent and vertex of the same curve
                    // entry.
                    PointF cp1 = lerp(a.outTangent, b.outTangent, progress);
                    PointF cp2 = lerp(a.inTangent, b.inTangent, progress);
                    PointF vertex = lerp(a.vertex, b.vertex, progress);
                    path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
                }
                // Whether the path is closed follows the start shape only.
                if (start.closed) {
                    path.close();
                }
                return path;
            }
        };
    }

    /**
     * Componentwise linear interpolation, e.g. (0,0) to (10,20) at progress 0.5 gives (5,10).
     */
    static PointF lerp(PointF a, PointF b, float progress) {
        return new PointF(MiscUtils.lerp(a.x, b.x, progress), MiscUtils.lerp(a.y, b.y, progress));
    }
}
