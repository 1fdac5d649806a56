/*
 * Immutable description of one mask: its combine mode (add, subtract or intersect), its animated
 * shape and its opacity animation factory.
 */
package com.kwai.network.core;

public class MaskHolder {
    public final MaskMode mode;
    public final IntegerKeyframeAnimationFactory opacity;
    public final AnimatedShape maskShape;

    public MaskHolder(MaskMode mode, AnimatedShape shape, IntegerKeyframeAnimationFactory animatableIntegerValue) {
        this.mode = mode;
        this.maskShape = shape;
        this.opacity = animatableIntegerValue;
    }

    public AnimatedShape getMaskShape() {
        return maskShape;
    }

    public IntegerKeyframeAnimationFactory getOpacity() {
        return opacity;
    }

    public static enum MaskMode {
        MaskModeAdd,
        MaskModeSubtract,
        MaskModeIntersect
    }

}
