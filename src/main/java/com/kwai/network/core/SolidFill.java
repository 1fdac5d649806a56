/*
 * All fields are final and set once by the constructor; the getters hand them back unchanged.
 * toContent is how a layer turns this model into drawable content. It passes itself, the drawable
 * and the layer to a new FillContent, so each call yields a separate content object.
 */
package com.kwai.network.core;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

/**
 * Describes a shape fill: a name, the fill rule, and an optional animated color and opacity.
 * toContent turns it into a FillContent for drawing.
 */
public class SolidFill implements ContentModel {
    public final Path.FillType fillType;
    public final String name;
    /**
     * Null means the fill has no color animation; callers of getColor must allow for it.
     */
    @Nullable
    public final IntegerKeyframeAnimationFactory color;
    /**
     * Null means no opacity animation, as with color.
     */
    @Nullable
    public final IntegerKeyframeAnimationFactory opacity;
    public final boolean fillEnabled;

    public SolidFill(
            String name,
            boolean fillEnabled,
            Path.FillType fillType,
            @Nullable IntegerKeyframeAnimationFactory color,
            @Nullable IntegerKeyframeAnimationFactory opacity) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
    }

    @Nullable
    public IntegerKeyframeAnimationFactory getColor() {
        return color;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public IntegerKeyframeAnimationFactory getOpacity() {
        return opacity;
    }

    @Override
    public String toString() {
        // The text names only fillEnabled; the color is left empty.
        return "ShapeFill{" + "color=, fillEnabled=" + fillEnabled + '}';
    }

    @Override
    public Content toContent(LottieDrawable drawable, ShapeContext layer) {
        return new FillContent(drawable, layer, this);
    }
}
