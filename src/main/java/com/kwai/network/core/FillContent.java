/*
 * Lottie content that paints a solid fill over the union of the path contents that follow it in
 * its group. The constructor creates color and opacity animations, registers them on the layer and
 * listens to them, so each value change invalidates the drawable. setContents gathers the paths
 * once. getBounds and draw each rebuild the shared path from those paths under the parent matrix,
 * and draw takes paint color, alpha and an optional color filter from the current animation
 * values. addValueCallback lets callers override the color, the opacity or the color filter.
 */
package com.kwai.network.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public class FillContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {

    /**
     * Scratch path shared by getBounds and draw, which each reset and rebuild it; its content
     * reflects only the most recent of those calls.
     */
    public final Path path = new Path();

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final ShapeContext layer;
    public final String name;
    public final LottieDrawable drawable;
    public final List<PathContent> contents = new ArrayList<>();
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;

    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilter;

    public final BaseKeyframeAnimation<Integer, Integer> alphaAnimation;

    public FillContent(LottieDrawable lottieDrawable, ShapeContext layer, SolidFill fill) {

        this.layer = layer;
        name = fill.getName();
        drawable = lottieDrawable;

        // Without both a color and an opacity, the fill gets no animations and the constructor
        // returns before the fill type is set.
        if (fill.getColor() == null || fill.getOpacity() == null) {
            colorAnimation = null;
            alphaAnimation = null;
            return;
        }

        path.setFillType(fill.getFillType());

        colorAnimation = fill.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);

        alphaAnimation = fill.getOpacity().createAnimation();
        alphaAnimation.addUpdateListener(this);
        layer.addAnimation(alphaAnimation);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();

        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }

        path.computeBounds(outBounds, false);
        // The computed box is widened by one pixel on every side; for example, bounds
        // (10,10,50,50) become (9,9,51,51).
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents after this fill are considered, and among those only PathContent instances
        // are kept.
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = contentsAfter.get(i);
            if (content instanceof PathContent) {
                contents.add((PathContent) content);
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.OPACITY) {
            alphaAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // A null callback removes the color filter. Otherwise the callback is wrapped in an
            // animation that notifies this fill and is added to the layer's animations.
            if (callback == null) {
                colorFilter = null;
            } else {
                colorFilter = new ValueCallbackAnimation<>((LottieValueCallback<ColorFilter>) callback);
                colorFilter.listeners.add(this);
                layer.animations.add(colorFilter);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        L.beginSection("FillContent#draw");
        // we re-use the paint and path to avoid allocations.
        paint.setColor(colorAnimation.getValue());

        // Opacity is on a 0 to 100 scale and parentAlpha is on a 0 to 255 scale. For example,
        // parentAlpha 255 with opacity 50 gives 127.5, truncated to 127, and parentAlpha 128 with
        // opacity 100 gives 128.
        int alpha = (int) ((parentAlpha / 255f * alphaAnimation.getValue() / 100f) * 255);
        // The clamp keeps the value in Paint's 0 to 255 range if an animated opacity falls outside
        // 0 to 100.
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));

        if (colorFilter != null) {
            paint.setColorFilter(colorFilter.getValue());
        }

        path.reset();

        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }

        canvas.drawPath(path, paint);
        L.endSection("FillContent#draw");
    }
}
