/*
 * Interpolates a point on a cubic Bezier curve for Android property animation. evaluate treats the
 * start and end values as PointF endpoints and blends them with the two fixed control points,
 * using weights derived from the animation fraction. Every call writes into one shared result
 * point and returns it, so each call overwrites the previous answer.
 */
package com.kwai.network.core;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import androidx.annotation.NonNull;

// Cubic Bezier curve from the start value to the end value through two control points.
public class BezierEvaluator implements TypeEvaluator {
   /**
    * Reused by every evaluate call, so a caller that keeps a returned point past the next frame
    * has to copy it.
    */
   @NonNull
   public final PointF result = new PointF();
   @NonNull
   public final PointF control1;
   @NonNull
   public final PointF control2;

   public BezierEvaluator(@NonNull PointF controlPoint1, @NonNull PointF controlPoint2) {
      this.control1 = controlPoint1;
      this.control2 = controlPoint2;
   }

   @Override
   public Object evaluate(float t, Object startValue, Object endValue) {
      PointF start = (PointF)startValue;
      PointF end = (PointF)endValue;
      float invT = 1.0F - t;
      PointF point = this.result;
      // The four Bernstein weights always sum to 1. At t = 0 only the start weight is 1, and at t
      // = 0.5 they are 0.125, 0.375, 0.375 and 0.125.
      float startPointWeight = invT * invT * invT;
      float control1Weight = 3.0F * invT * invT * t;
      float control2Weight = 3.0F * invT * t * t;
      float endPointWeight = t * t * t;
      point.x = startPointWeight * start.x + control1Weight * this.control1.x + control2Weight * this.control2.x + endPointWeight * end.x;
      point.y = startPointWeight * start.y + control1Weight * this.control1.y + control2Weight * this.control2.y + endPointWeight * end.y;
      return point;
   }
}
