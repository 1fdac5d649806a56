/*
 * Lottie stroke content that draws the paths following it, using a width, opacity and optional
 * dash pattern read from keyframe animations. The constructor builds each animation, registers it
 * with the layer and listens to it, so that any value change invalidates the drawable. setContents
 * gathers the PathContent items that come after this stroke. Both draw and computeBounds merge the
 * paths of those items, mapped by the parent matrix, into one shared Path.
 */
package com.kwai.network.core;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes the paths that follow it with an animated opacity (0-100), width and dash pattern.
 */
public abstract class BaseStrokeRenderer implements DrawingContent, BaseKeyframeAnimation.AnimationListener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch path, refilled from all collected paths on each draw and bounds call.
     */
    public final Path path = new Path();
    public final RectF rect = new RectF();
    /**
     * Filled by setContents from the contents that follow the stroke.
     */
    public final List<PathContent> paths = new ArrayList<>();
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation<?, Integer> opacityAnimation;
    public final BaseKeyframeAnimation<?, Float> widthAnimation;
    public final List<BaseKeyframeAnimation<?, Float>> dashPatternAnimations = new ArrayList<>();
    @Nullable
    public final BaseKeyframeAnimation<?, Float> dashPatternOffsetAnimation;

    public BaseStrokeRenderer(LottieDrawable drawable, ShapeContext layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                              IntegerKeyframeAnimationFactory opacity, AnimatedFloat width, List<AnimatedFloat> dashPattern,
                              @Nullable AnimatedFloat offset) {
        this.drawable = drawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        dashPatternOffsetAnimation = offset == null ? null : offset.createAnimation();
        for (AnimatedFloat dash : dashPattern) {
            dashPatternAnimations.add(dash.createAnimation());
        }
        // Gathers every animation so that registration happens in one loop; the nullable offset is
        // added too and is passed over by the null check below.
        List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>(dashPatternAnimations);
        animations.add(opacityAnimation);
        animations.add(widthAnimation);
        animations.add(dashPatternOffsetAnimation);
        for (BaseKeyframeAnimation<?, ?> animation : animations) {
            if (animation != null) {
                // Each animation is registered with the layer and listened to, so any value update
                // reaches onValueChanged.
                layer.addAnimation(animation);
                animation.addUpdateListener(this);
            }
        }
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (Content content : contentsAfter) {
            if (content instanceof PathContent) {
                paths.add((PathContent) content);
            }
        }
    }

    public void computeBounds(RectF outBounds, Matrix parentMatrix) {
        path.reset();
        for (PathContent content : paths) {
            path.addPath(content.getPath(), parentMatrix);
        }
        path.computeBounds(rect, false);
        // Each side is padded by half the unscaled width plus one pixel, e.g. path bounds 10..50
        // with width 6 give 6..54.
        float halfWidth = widthAnimation.getValue() / 2f;
        outBounds.set(rect.left - halfWidth - 1, rect.top - halfWidth - 1, rect.right + halfWidth + 1, rect.bottom + halfWidth + 1);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // applyParents is not used; the bounds always come from the given matrix.
        computeBounds(outBounds, parentMatrix);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Opacity runs 0-100 and parentAlpha 0-255, so both are turned into fractions, e.g.
        // parentAlpha 255 and opacity 50 give (1.0 * 0.5) * 255 = 127.5, which truncates to 127.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
        // Clamped to the paint's 0-255 alpha range in case opacity falls outside 0-100.
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        // The path is mapped by the parent matrix, so width and dashes are multiplied by that
        // matrix's scale to match it.
        float scale = Utils.getScale(parentMatrix);
        paint.setStrokeWidth(widthAnimation.getValue() * scale);
        // A zero or negative width draws nothing, so drawing stops here.
        if (paint.getStrokeWidth() <= 0) {
            return;
        }
        if (!dashPatternAnimations.isEmpty()) {
            float[] dashes = new float[dashPatternAnimations.size()];
            for (int i = 0; i < dashes.length; i++) {
                // Each dash is kept at 0.1 or more before scaling, so no interval is zero, e.g. a
                // dash value of 0 with scale 2 gives 0.2.
                dashes[i] = Math.max(dashPatternAnimations.get(i).getValue(), 0.1f) * scale;
            }
            float dashOffset = dashPatternOffsetAnimation == null ? 0f : dashPatternOffsetAnimation.getValue() * scale;
            // A new effect is built each frame because the dash values and offset are read fresh;
            // with no dash animations the paint's effect is never set.
            paint.setPathEffect(new DashPathEffect(dashes, dashOffset));
        }
        // Rebuilt each frame from the current paths of the collected contents.
        path.reset();
        for (PathContent content : paths) {
            path.addPath(content.getPath(), parentMatrix);
        }
        canvas.drawPath(path, paint);
    }
}
