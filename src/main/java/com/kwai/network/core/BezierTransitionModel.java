/*
 * Drives a ValueAnimator whose BezierEvaluator, given the config's two control points, yields
 * points toward the config's end point, and writes each point to the view's translation.
 */
package com.kwai.network.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Moves a scene's view along the transition's Bezier curve.
 */
public class BezierTransitionModel {
    @NonNull
    public final ValueAnimator animator;

    public BezierTransitionModel(@NonNull Context context, @NonNull TransitionConfig config, @NonNull View view, long duration) {
        // The start value is a new (0,0), so the motion begins at the view's untranslated
        // position.
        animator = ValueAnimator.ofObject(new BezierEvaluator(config.control1, config.control2), new PointF(), config.end);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            PointF point = (PointF) animation.getAnimatedValue();
            view.setTranslationX(point.x);
            view.setTranslationY(point.y);
        });
    }

    public void start() {
        animator.start();
    }

    public void end() {
        // ValueAnimator.end jumps to the final value and notifies the listener, so the view is
        // left at the end translation.
        animator.end();
    }
}
