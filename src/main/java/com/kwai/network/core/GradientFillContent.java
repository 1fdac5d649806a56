/*
 * Draws a Lottie gradient fill over the path contents that come after it in its shape group. The
 * constructor makes the color, opacity, start and end animations, adds them to the layer and
 * listens to each one, so any change invalidates the drawable. setContents gathers the PathContent
 * items that follow the fill. draw and getBounds each rebuild one path from those items in the
 * parent's space, then paint it or measure it.
 */
package com.kwai.network.core;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the paths that follow it with a linear or radial gradient between two animated points.
 */
public class GradientFillContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final Matrix shaderMatrix = new Matrix();
    public final List<PathContent> paths = new ArrayList<>();
    public final String name;
    public final GradientType type;
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation<GradientColor, GradientColor> colorAnimation;
    public final BaseKeyframeAnimation<?, Integer> opacityAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;

    public GradientFillContent(LottieDrawable drawable, ShapeContext layer, ShapeFill fill) {
        this.drawable = drawable;
        name = fill.getName();
        type = fill.getType();
        path.setFillType(fill.getFillType());
        colorAnimation = fill.getColorInput().createAnimation();
        opacityAnimation = fill.getOpacityInput().createAnimation();
        startPointAnimation = fill.getStartInput().createAnimation();
        endPointAnimation = fill.getEndInput().createAnimation();
        // Adding each animation to the layer lets the layer drive its progress, and the listener
        // turns each value change into a redraw through onValueChanged.
        BaseKeyframeAnimation<?, ?>[] animations = {colorAnimation, opacityAnimation, startPointAnimation, endPointAnimation};
        for (BaseKeyframeAnimation<?, ?> animation : animations) {
            animation.addUpdateListener(this);
            layer.addAnimation(animation);
        }
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents after the fill are collected, and among them only PathContent items.
        for (Content content : contentsAfter) {
            if (content instanceof PathContent) {
                paths.add((PathContent) content);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // The path is reset first; without this, the paths from the previous frame would stay in
        // the fill.
        path.reset();
        for (PathContent content : paths) {
            path.addPath(content.getPath(), parentMatrix);
        }
        PointF start = new PointF(startPointAnimation.getValue().x, startPointAnimation.getValue().y);
        PointF end = endPointAnimation.getValue();
        GradientColor colors = colorAnimation.getValue();
        // A linear gradient runs from start to end. A radial gradient is centred on start with a
        // radius equal to the distance to end, kept at 0.001 or more because RadialGradient
        // rejects a radius of zero or less.
        Shader shader = type == GradientType.Linear
                ? new LinearGradient(start.x, start.y, end.x, end.y, colors.colors, colors.positions, Shader.TileMode.CLAMP)
                : new RadialGradient(start.x, start.y, Math.max((float) Math.hypot(end.x - start.x, end.y - start.y), 0.001f),
                colors.colors, colors.positions, Shader.TileMode.CLAMP);
        // The gradient points are in the layer's own space, so the shader gets the same parent
        // matrix that the path was transformed with.
        shaderMatrix.set(parentMatrix);
        shader.setLocalMatrix(shaderMatrix);
        paint.setShader(shader);
        // Opacity runs from 0 to 100 and parentAlpha from 0 to 255. With parentAlpha 128 and
        // opacity 50, this gives (128/255 × 50/100) × 255 = 64 after truncation.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawPath(path, paint);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (PathContent content : paths) {
            path.addPath(content.getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // The bounds come from the path's control points (computeBounds with exact set to false)
        // and are widened by one pixel on each side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    @Override
    public String getName() {
        return name;
    }
}
