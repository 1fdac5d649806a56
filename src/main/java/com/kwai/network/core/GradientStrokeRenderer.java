/*
 * Stroke renderer that paints a shape's outline with a linear or radial gradient. The start point,
 * end point and color stops are keyframe animations registered on the layer. Before each draw it
 * quantizes the three animation progresses into a hash and looks up a cached shader for that hash,
 * building and caching a new one on a miss. It then sets that shader on the inherited paint and
 * lets the base class draw.
 */
package com.kwai.network.core;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;

public class GradientStrokeRenderer extends BaseStrokeRenderer {

    public final String name;

    /**
     * Shaders are cached per gradient hash, with separate caches for the linear and radial types.
     */
    public final LongSparseArray<LinearGradient> linearCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialCache = new LongSparseArray<>();
    public final RectF bounds = new RectF();
    public final GradientType gradientType;
    public final int cacheSteps;
    public final BaseKeyframeAnimation<GradientColor, GradientColor> colorStops;
    public final BaseKeyframeAnimation<PointF, PointF> startPoint;
    public final BaseKeyframeAnimation<PointF, PointF> endPoint;

    public GradientStrokeRenderer(LottieDrawable lottieDrawable, ShapeContext layer, ShapeContent content) {
        super(lottieDrawable, layer, content.getCap().toPaintCap(), content.getJoin().toPaintJoin(), content.getMiterLimit(),
                content.getOpacity(), content.getWidth(), content.getDashes(), content.getDashOffset());
        name = content.getName();
        gradientType = content.getType();
        // Number of quantization steps across the animation: a duration of 1000 gives (int)(1000 /
        // 32f) = 31, so each progress falls into one of about 31 buckets.
        cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32f);
        colorStops = content.getGradientColor().createAnimation();
        // Each animation gets this renderer as an update listener and is added to the layer, so
        // the layer drives its progress.
        colorStops.addUpdateListener(this);
        layer.addAnimation(colorStops);
        startPoint = content.getStartPoint().createAnimation();
        startPoint.addUpdateListener(this);
        layer.addAnimation(startPoint);
        endPoint = content.getEndPoint().createAnimation();
        endPoint.addUpdateListener(this);
        layer.addAnimation(endPoint);
    }

    public final int getGradientHash() {
        // With cacheSteps 31 and progresses 0, 0.5 and 0: start rounds to 0 and leaves hash 17,
        // end rounds to 16 giving 31 * 17 * 16 = 8432, and a zero color step leaves 8432.
        // Different progress combinations can produce the same hash, and they then reuse the same
        // cached shader.
        int startPointProgress = Math.round(startPoint.progress * cacheSteps);
        int endPointProgress = Math.round(endPoint.progress * cacheSteps);
        int colorStopsProgress = Math.round(colorStops.progress * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = 527 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = 31 * hash * endPointProgress;
        }
        if (colorStopsProgress != 0) {
            hash = 31 * hash * colorStopsProgress;
        }
        return hash;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Bounds are computed before the lookup because a newly built shader is positioned from
        // their center; a cache hit keeps the position it had when it was built.
        computeBounds(bounds, parentMatrix);

        Paint strokePaint;
        if (gradientType == GradientType.Linear) {
            strokePaint = paint;
            long gradientHash = getGradientHash();
            LongSparseArray<LinearGradient> cache = linearCache;
            LinearGradient gradient = cache.get(gradientHash, null);
            if (gradient == null) {
                PointF sPoint = startPoint.getValue();
                PointF ePoint = endPoint.getValue();
                GradientColor gradientColor = colorStops.getValue();
                int[] dstColors = gradientColor.colors;
                float[] positions = gradientColor.positions;
                // Start and end points are offsets from the bounds center, truncated to whole
                // pixels.
                gradient = new LinearGradient((float) ((int) (bounds.left
                        + (bounds.width() / 2F) + sPoint.x)),
                        (float) ((int) (bounds.top
                                + (bounds.height() / 2F) + sPoint.y)),
                        (float) ((int) (bounds.left
                                + (bounds.width() / 2F) + ePoint.x)),
                        (float) ((int) (bounds.top
                                + (bounds.height() / 2F) + ePoint.y)),
                        dstColors, positions, Shader.TileMode.CLAMP);
                cache.put(gradientHash, gradient);
            }
            strokePaint.setShader(gradient);
        } else {
            strokePaint = paint;
            long gradientHash = getGradientHash();
            LongSparseArray<RadialGradient> cache = radialCache;
            RadialGradient gradient = cache.get(gradientHash, null);
            if (gradient == null) {
                PointF sPoint = startPoint.getValue();
                PointF ePoint = endPoint.getValue();
                GradientColor gradientColor = colorStops.getValue();
                int[] dstColors = gradientColor.colors;
                float[] positions = gradientColor.positions;
                int minX = (int) (bounds.left + (bounds.width() / 2F) + sPoint.x);
                int minY = (int) (bounds.top + (bounds.height() / 2F) + sPoint.y);
                int maxX = (int) (bounds.left + (bounds.width() / 2F) + ePoint.x);
                int maxY = (int) (bounds.top + (bounds.height() / 2F) + ePoint.y);
                // The radial gradient is centered on the start point and reaches the end point, so
                // start (0,0) and end (3,4) give radius 5.
                float radius = (float) Math.hypot(maxX - minX, maxY - minY);
                gradient = new RadialGradient((float) minX, (float) minY, radius, dstColors, positions, Shader.TileMode.CLAMP);
                cache.put(gradientHash, gradient);
            }
            strokePaint.setShader(gradient);
        }

        // Base drawing uses the same paint, which now carries the gradient shader.
        super.draw(canvas, parentMatrix, parentAlpha);

    }

    @Override
    public String getName() {
        return name;
    }

}
