package com.kwai.network.core;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Immutable description of a stroked shape; createContent always builds a StrokeRenderContent
 * regardless of type.
 */
public class ShapeContent implements Content {

    public final AnimatedFloat transform;
    public final float width;
    public final AnimatedOpacity startOpacity;
    public final AnimatedOpacity endOpacity;
    public final List<AnimatedFloat> dashes;
    /**
     * Null when no dash offset is set; renderers must check before reading it.
     */
    @Nullable
    public final AnimatedFloat dashOffset;
    public final AnimatedStroke stroke;
    public final ContentType type;
    public final ShapeKeyframeAnimation fill;
    public final StrokeOptions.CapType cap;
    public final StrokeOptions.JoinType join;
    public final String name;

    /**
     * The dashes list is stored as given, so later changes by the caller show through getDashes.
     */
    public ShapeContent(String name, ContentType type, ShapeKeyframeAnimation fill, AnimatedStroke stroke,
                        AnimatedOpacity startOpacity, AnimatedOpacity endOpacity, AnimatedFloat transform, StrokeOptions.CapType cap,
                        StrokeOptions.JoinType join, float width, List<AnimatedFloat> dashes, @Nullable AnimatedFloat dashOffset) {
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

    public StrokeOptions.CapType getCap() {
        return cap;
    }

    @Nullable
    public AnimatedFloat getDashOffset() {
        return dashOffset;
    }

    public AnimatedOpacity getEndOpacity() {
        return endOpacity;
    }

    public ShapeKeyframeAnimation getFill() {
        return fill;
    }

    public ContentType getType() {
        return type;
    }

    public StrokeOptions.JoinType getJoin() {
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

    public AnimatedStroke getStroke() {
        return stroke;
    }


    public AnimatedOpacity getStartOpacity() {
        return startOpacity;
    }

    public AnimatedFloat getTransform() {
        return transform;
    }

    @Override
    public RenderContent createContent(LottieDrawable drawable, ShapeContext shapeContext) {
        return new StrokeRenderContent(drawable, shapeContext, this);
    }

}
