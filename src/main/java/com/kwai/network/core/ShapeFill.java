package com.kwai.network.core;

import android.graphics.Path;

/**
 * Fill model for a shape. The gradientType and blurInput arguments are accepted but not stored.
 */
public class ShapeFill implements ContentModel {

    public final FillRule fillRule;
    public final Path.FillType fillType;
    public final ColorValue colorInput;
    public final IntValue opacityInput;
    public final PointValue startInput;
    public final PointValue endInput;
    public final String name;

    public ShapeFill(String name, FillRule fillRule,
              Path.FillType fillType, ColorValue color, IntValue opacity, PointValue startInput, PointValue endInput, FloatValue gradientType, FloatValue blurInput) {

        this.fillRule = fillRule;
        this.fillType = fillType;
        this.colorInput = color;
        this.opacityInput = opacity;
        this.startInput = startInput;
        this.endInput = endInput;
        this.name = name;
    }

    public PointValue getEndInput() {
        return endInput;
    }

    public Path.FillType getFillType() {
        return fillType;
    }


    public ColorValue getColorInput() {
        return colorInput;
    }

    public FillRule getFillRule() {
        return fillRule;
    }

    public String getName() {
        return name;
    }

    public IntValue getOpacityInput() {
        return opacityInput;
    }

    public PointValue getStartInput() {
        return startInput;
    }

    @Override
    public Content toContent(AnimDrawable layer, LayerModel layerModel) {
        // Each call builds a new FillContent bound to the given layer.
        return new FillContent(layer, layerModel, this);
    }
}
