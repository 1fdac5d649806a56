package com.kwai.network.core;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

/**
 * Immutable description of a stroked shape; createContent always builds a StrokeRenderContent
 * regardless of type.
 */
public class GradientStroke implements ContentModel {

    public final AnimatedFloat transform;
    public final float width;
    public final AnimatedPoint startOpacity;
    public final AnimatedPoint endOpacity;
    public final List<AnimatedFloat> dashes;
    /**
     * Null when no dash offset is set; renderers must check before reading it.
     */
    @Nullable
    public final AnimatedFloat dashOffset;
    public final IntegerKeyframeAnimationFactory stroke;
    public final GradientType type;
    public final AnimatedGradientColor fill;
    public final ShapeStroke.LineCapType cap;
    public final ShapeStroke.LineJoinType join;
    public final String name;

    /**
     * The dashes list is stored as given, so later changes by the caller show through getDashes.
     */
    public GradientStroke(String name, GradientType type, AnimatedGradientColor fill, IntegerKeyframeAnimationFactory stroke,
                        AnimatedPoint startOpacity, AnimatedPoint endOpacity, AnimatedFloat transform, ShapeStroke.LineCapType cap,
                        ShapeStroke.LineJoinType join, float width, List<AnimatedFloat> dashes, @Nullable AnimatedFloat dashOffset) {
        this.name = name;
        this.type = type;
        this.fill = fill;
        this.stroke = stroke;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.transform = transform;
        this.cap = cap;
        this.join = join;
        this.width = width;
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

    public AnimatedPoint getEndOpacity() {
        return endOpacity;
    }

    public AnimatedGradientColor getFill() {
        return fill;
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

    public float getWidth() {
        return width;
    }

    public String getName() {
        return name;
    }

    public IntegerKeyframeAnimationFactory getStroke() {
        return stroke;
    }


    public AnimatedPoint getStartOpacity() {
        return startOpacity;
    }

    public AnimatedFloat getTransform() {
        return transform;
    }

    @Override
    public Content toContent(LottieDrawable drawable, ShapeContext shapeContext) {
        return new GradientStrokeRenderer(drawable, shapeContext, this);
    }

}
