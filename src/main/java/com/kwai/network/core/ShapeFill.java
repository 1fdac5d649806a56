package com.kwai.network.core;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

/**
 * Fill model for a shape. The gradientType and blurInput arguments are accepted but not stored.
 */
public class ShapeFill implements ContentModel {

    public final ContentType fillRule;
    public final Path.FillType fillType;
    public final ShapeKeyframeAnimation colorInput;
    public final IntegerKeyframeAnimationFactory opacityInput;
    public final AnimatedOpacity startInput;
    public final AnimatedOpacity endInput;
    public final String name;

    public ShapeFill(String name, ContentType fillRule,
              Path.FillType fillType, ShapeKeyframeAnimation color, IntegerKeyframeAnimationFactory opacity, AnimatedOpacity startInput, AnimatedOpacity endInput, AnimatedFloat gradientType, AnimatedFloat blurInput) {

        this.fillRule = fillRule;
        this.fillType = fillType;
        this.colorInput = color;
        this.opacityInput = opacity;
        this.startInput = startInput;
        this.endInput = endInput;
        this.name = name;
    }

    public AnimatedOpacity getEndInput() {
        return endInput;
    }

    public Path.FillType getFillType() {
        return fillType;
    }


    public ShapeKeyframeAnimation getColorInput() {
        return colorInput;
    }

    public ContentType getFillRule() {
        return fillRule;
    }

    public String getName() {
        return name;
    }

    public IntegerKeyframeAnimationFactory getOpacityInput() {
        return opacityInput;
    }

    public AnimatedOpacity getStartInput() {
        return startInput;
    }

    @Override
    public Content toContent(LottieDrawable layer, ShapeContext layerModel) {
        // Each call builds a new FillContent bound to the given layer.
        return new GradientFillContent(layer, layerModel, this);
    }
}
