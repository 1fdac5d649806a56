package com.kwai.network.core;

import android.graphics.PointF;

import java.util.List;

/**
 * A path: its start point, whether it closes, and one cubic segment per vertex.
 */
public class PathShapeData {
    public final PointF initialPoint;
    public final boolean closed;
    public final List<BezierVertex> curves;

    /**
     * Keeps the caller's list, so later changes to it show here.
     */
    public PathShapeData(PointF initialPoint, boolean closed, List<BezierVertex> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves = curves;
    }
}
