/*
 * Model for a Lottie gradient fill: gradient type, path fill rule, animated gradient colors,
 * opacity, start and end points, and a name. It keeps these values as given. toContent builds a
 * GradientFillContent from them for a drawable and layer.
 */
package com.kwai.network.core;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

public class ShapeFill implements ContentModel {

    public final GradientType type;
    /**
     * Path fill rule for the filled shape, such as WINDING or EVEN_ODD.
     */
    public final Path.FillType fillType;
    public final AnimatedGradientColor colorInput;
    public final IntegerKeyframeAnimationFactory opacityInput;
    public final AnimatedPoint startInput;
    public final AnimatedPoint endInput;
    public final String name;

    public ShapeFill(String name, GradientType type,
              Path.FillType fillType, AnimatedGradientColor color, IntegerKeyframeAnimationFactory opacity, AnimatedPoint startInput, AnimatedPoint endInput, AnimatedFloat gradientType, AnimatedFloat blurInput) {

        this.type = type;
        this.fillType = fillType;
        this.colorInput = color;
        this.opacityInput = opacity;
        this.startInput = startInput;
        this.endInput = endInput;
        this.name = name;
    }

    public AnimatedPoint getEndInput() {
        return endInput;
    }

    public Path.FillType getFillType() {
        return fillType;
    }


    public AnimatedGradientColor getColorInput() {
        return colorInput;
    }

    public GradientType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public IntegerKeyframeAnimationFactory getOpacityInput() {
        return opacityInput;
    }

    public AnimatedPoint getStartInput() {
        return startInput;
    }

    /**
     * Each call builds a new GradientFillContent and hands it this model as the source of its
     * inputs.
     */
    @Override
    public Content toContent(LottieDrawable layer, ShapeContext layerModel) {
        return new GradientFillContent(layer, layerModel, this);
    }
}
