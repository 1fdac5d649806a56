/*
 * Shape-content model for a Lottie stroke. It carries the gradient colour, opacity, start and end
 * points, width, cap, join, miter limit and dash settings as final fields, exposed through plain
 * getters. The renderer is built from this object itself, so it gets every stroke setting through
 * this instance.
 */
package com.kwai.network.core;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

/**
 * Immutable description of a stroked shape; toContent always builds a GradientStrokeRenderer
 * regardless of type.
 */
public class ShapeContent implements ContentModel {

    public final AnimatedFloat width;
    public final float miterLimit;
    public final AnimatedPoint startPoint;
    public final AnimatedPoint endPoint;
    /**
     * Dash lengths as animated values; the list reference is stored as given.
     */
    public final List<AnimatedFloat> dashes;
    /**
     * May be null, so any reader of the dash offset must check it before use.
     */
    @Nullable
    public final AnimatedFloat dashOffset;
    public final IntegerKeyframeAnimationFactory opacity;
    public final GradientType type;
    public final AnimatedGradientColor gradientColor;
    /**
     * Cap and join use Lottie's ShapeStroke enum types directly, alongside the plain float miter
     * limit.
     */
    public final ShapeStroke.LineCapType cap;
    public final ShapeStroke.LineJoinType join;
    public final String name;

    public ShapeContent(String name, GradientType type, AnimatedGradientColor gradientColor, IntegerKeyframeAnimationFactory opacity,
                        AnimatedPoint startPoint, AnimatedPoint endPoint, AnimatedFloat width, ShapeStroke.LineCapType cap,
                        ShapeStroke.LineJoinType join, float miterLimit, List<AnimatedFloat> dashes, @Nullable AnimatedFloat dashOffset) {
        this.name = name;
        this.type = type;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.cap = cap;
        this.join = join;
        this.miterLimit = miterLimit;
        this.dashes = dashes;
        this.dashOffset = dashOffset;
    }

    public ShapeStroke.LineCapType getCap() {
        return cap;
    }

    @Nullable
    public AnimatedFloat getDashOffset() {
        return dashOffset;
    }

    public AnimatedPoint getEndPoint() {
        return endPoint;
    }

    public AnimatedGradientColor getGradientColor() {
        return gradientColor;
    }

    public GradientType getType() {
        return type;
    }

    public ShapeStroke.LineJoinType getJoin() {
        return join;
    }

    public List<AnimatedFloat> getDashes() {
        return dashes;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public String getName() {
        return name;
    }

    public IntegerKeyframeAnimationFactory getOpacity() {
        return opacity;
    }


    public AnimatedPoint getStartPoint() {
        return startPoint;
    }

    public AnimatedFloat getWidth() {
        return width;
    }

    @Override
    public Content toContent(LottieDrawable drawable, ShapeContext shapeContext) {
        // Each call creates a new renderer bound to the given drawable and shape context.
        return new GradientStrokeRenderer(drawable, shapeContext, this);
    }

}
