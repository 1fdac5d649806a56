package com.kwai.network.core;

import android.graphics.PointF;

/**
 * A move between two scenes along a cubic Bezier curve: its duration, the scene keys, the curve's
 * control points and the end point, relative to where the view starts.
 */
public final class TransitionConfig {
    public long duration;
    public int fromKey;
    public int toKey;
    /**
     * The points are final, so change their x and y in place rather than replacing them.
     */
    public final PointF control1 = new PointF();
    public final PointF control2 = new PointF();
    public final PointF end = new PointF();

    @Override
    public String toString() {
        return "TransitionConfig{" + fromKey + "->" + toKey + ", " + duration + "ms}";
    }
}
