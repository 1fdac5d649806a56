/*
 * A curve point with its incoming and outgoing tangent control points; the no-argument constructor
 * creates three zero points, while the other keeps the given PointF references.
 */
package com.kwai.network.core;

import android.graphics.PointF;

/**
 * 贝塞尔曲线的顶点对象
 */
public class BezierVertex {

    public final PointF vertex;
    public final PointF inTangent;
    public final PointF outTangent;

    public BezierVertex() {
        this.vertex = new PointF();
        this.inTangent = new PointF();
        this.outTangent = new PointF();
    }

    public BezierVertex(PointF vertex, PointF inTangent, PointF outTangent) {
        this.vertex = vertex;
        this.inTangent = inTangent;
        this.outTangent = outTangent;
    }
}
