/*
 * Builds the Android Path for an animated Lottie star or polygon. The constructor creates keyframe
 * animations for point count, position, rotation, outer radius and outer roundness, adding inner
 * radius and roundness only for stars. It adds each one to the layer and listens to it. Any change
 * clears isPathValid and invalidates the drawable, and the next getPath rebuilds the shape. The
 * rebuilt shape is closed, then cut by a simultaneous trim path found in setContents.
 * addValueCallback lets a caller override one animated property by its Lottie property key.
 */
package com.kwai.network.core;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class PolystarContent implements PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    /**
     * Handle-length factor for rounded star corners: a handle is radius × roundedness × this
     * value, so radius 100 at full roundness gives 47.829.
     */
    private static final float POLYSTAR_MAGIC_NUMBER = 0.47829f;
    /**
     * The same factor for polygons: radius 100 at full roundness gives handles 25 long.
     */
    private static final float POLYGON_MAGIC_NUMBER = 0.25f;
    public final BaseKeyframeAnimation<?, Float> rotationAnimation;
    public final BaseKeyframeAnimation<?, PointF> positionAnimation;
    /**
     * Set only for stars; for polygons it stays null, and addValueCallback then ignores
     * POLYSTAR_INNER_RADIUS, as it does inner roundness.
     */
    @Nullable
    public final BaseKeyframeAnimation<?, Float> innerRadiusAnimation;
    public final BaseKeyframeAnimation<?, Float> outerRadiusAnimation;
    @Nullable
    public final BaseKeyframeAnimation<?, Float> innerRoundnessAnimation;
    public final BaseKeyframeAnimation<?, Float> outerRoundnessAnimation;
    public final BaseKeyframeAnimation<?, Float> pointsAnimation;
    public final LottieDrawable drawable;
    public final String name;
    public final PolystarShape.Type starType;
    /**
     * Trim used by getPath; setContents sets it from a preceding simultaneous trim, and it stays
     * null when there is none.
     */
    @Nullable
    public TrimPathContent shapeTrimPath;
    /**
     * True when path already holds the current shape. getPath sets it and
     * onValueChanged clears it.
     */
    public boolean isPathValid;
    /**
     * One Path reused for every rebuild; getPath resets it instead of allocating a new one.
     */
    public final Path path = new Path();

    public PolystarContent(LottieDrawable lottieDrawable, ShapeContext layer, PolystarShape polystarShape) {
        this.drawable = lottieDrawable;
        this.name = polystarShape.getName();
        starType = polystarShape.getType();

        pointsAnimation = polystarShape.getPoints().createAnimation();
        positionAnimation = polystarShape.getPosition().createAnimation();
        rotationAnimation = polystarShape.getRotation().createAnimation();
        outerRadiusAnimation = polystarShape.getOuterRadius().createAnimation();
        outerRoundnessAnimation = polystarShape.getOuterRoundedness().createAnimation();
        if (starType == PolystarShape.Type.Star) {
            innerRadiusAnimation = polystarShape.getInnerRadius().createAnimation();
            innerRoundnessAnimation = polystarShape.getInnerRoundedness().createAnimation();
        } else {
            innerRadiusAnimation = null;
            innerRoundnessAnimation = null;
        }

        layer.addAnimation(pointsAnimation);
        layer.addAnimation(positionAnimation);
        layer.addAnimation(rotationAnimation);
        layer.addAnimation(outerRadiusAnimation);
        layer.addAnimation(outerRoundnessAnimation);
        if (starType == PolystarShape.Type.Star) {
            layer.addAnimation(innerRadiusAnimation);
            layer.addAnimation(innerRoundnessAnimation);
        }

        // Every animation reports to onValueChanged, which marks the cached path stale.
        pointsAnimation.addUpdateListener(this);
        positionAnimation.addUpdateListener(this);
        rotationAnimation.addUpdateListener(this);
        outerRadiusAnimation.addUpdateListener(this);
        outerRoundnessAnimation.addUpdateListener(this);
        if (starType == PolystarShape.Type.Star) {
            innerRadiusAnimation.addUpdateListener(this);
            innerRoundnessAnimation.addUpdateListener(this);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                               KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public Path getPath() {
        // The cached path is returned until an animation or a listened-to trim path calls
        // onValueChanged.
        if (isPathValid) {
            return path;
        }
        // Reset is needed because the builders append to whatever the path already holds.
        path.reset();

        // Ordinal 0 is a star, 1 a polygon.
        int ordinal = starType.ordinal();
        // Any other type draws nothing, so the result is an empty closed path.
        if (ordinal == 0) {
            createStarPath();
        } else if (ordinal == 1) {
            createPolygonPath();
        }

        path.close();
        // The trim is applied to the completed, closed outline.
        PathUtils.applyTrimPath(path, shapeTrimPath);
        isPathValid = true;
        return path;
    }

    private void createStarPath() {
        // The point count may be fractional, such as 5.5, and the fraction becomes a partial
        // point.
        float points = pointsAnimation.getValue();

        double rotationDegrees = rotationAnimation == null ? 0.0 : rotationAnimation.getValue();
        // Subtracting 90° puts the first point straight up in screen coordinates: rotation 0 gives
        // -90°, that is (0, -radius).
        double rotationRadians = Math.toRadians(rotationDegrees - 90);
        // For example, 5 points give 72° per point and 36° between an outer and the next inner
        // vertex.
        float anglePerPoint = (float) (2 * Math.PI / points);
        float halfAnglePerPoint = anglePerPoint / 2f;
        // Fractional part of the point count; a partial point is drawn for it.
        float partialPointAmount = points - (int) points;
        float partialPointRadius = 0;
        if (partialPointAmount != 0) {
            // With 5.5 points the partial amount is 0.5, so the start turns by 0.5 × 36° = 18°.
            rotationRadians += (1f - partialPointAmount) * halfAnglePerPoint;
        }

        float outerRadius = outerRadiusAnimation.getValue();

        float innerRadius = 0f;
        float innerRoundedness = 0f;
        float outerRoundedness = 0f;
        if (innerRadiusAnimation != null) {
            innerRadius = innerRadiusAnimation.getValue();
        }
        if (innerRoundnessAnimation != null) {
            // Roundness arrives as a percentage; 50 becomes 0.5.
            innerRoundedness = innerRoundnessAnimation.getValue() / 100f;
        }
        if (outerRoundnessAnimation != null) {
            outerRoundedness = outerRoundnessAnimation.getValue() / 100f;
        }

        float x;
        float y;
        if (partialPointAmount != 0) {
            // With a partial point, the outline starts at a radius computed from the outer and
            // inner radii and the partial amount, not at the outer radius.
            partialPointRadius = androidx.activity.FormatHelpers.rescale(outerRadius, innerRadius, partialPointAmount, innerRadius);
            x = (float) (partialPointRadius * Math.cos(rotationRadians));
            y = (float) (partialPointRadius * Math.sin(rotationRadians));
            path.moveTo(x, y);
            // Then it advances by half the partial point's angle: for 5.5 points, 0.5 × 72° / 2 =
            // 18°.
            rotationRadians += anglePerPoint * partialPointAmount / 2f;
        } else {
            // With a whole count the outline starts on an outer vertex and advances half a point's
            // angle to the first inner vertex.
            x = (float) (outerRadius * Math.cos(rotationRadians));
            y = (float) (outerRadius * Math.sin(rotationRadians));
            path.moveTo(x, y);
            rotationRadians += halfAnglePerPoint;
        }

        // Two segments per point, rounded up: 5 points give 10 segments and 5.5 give 12.
        double numSegments = Math.ceil(points) * 2;
        // Segments alternate between the inner and the outer radius, starting with the inner one.
        boolean longSegment = false;
        for (int i = 0; i < numSegments; i += 1) {
            float radius = longSegment ? outerRadius : innerRadius;

            float dTheta = halfAnglePerPoint;
            // The second-to-last segment spans only the partial angle, half of 0.5 × 72° = 18° for
            // 5.5 points.
            if (partialPointRadius != 0 && i == numSegments - 2) {
                dTheta = anglePerPoint * partialPointAmount / 2f;
            }

            // The last segment ends at the partial point's radius, where the outline began.
            if (partialPointRadius != 0 && i == numSegments - 1) {
                radius = partialPointRadius;
            }
            float previousX = x;
            float previousY = y;
            x = (float) (radius * Math.cos(rotationRadians));
            y = (float) (radius * Math.sin(rotationRadians));

            // When both roundnesses are 0, each segment is a straight line.
            if (innerRoundedness != 0 || outerRoundedness != 0) {
                // Control points lie on the tangents at the previous and the current point.
                double cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                double cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // On an outward segment (longSegment true) the start vertex is inner and the end
                // outer, so the inner values size the first handle; inward segments swap them.
                float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
                float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
                float cp1Radius = longSegment ? innerRadius : outerRadius;
                float cp2Radius = longSegment ? outerRadius : innerRadius;

                float cp1x = cp1Radius * cp1Roundedness * POLYSTAR_MAGIC_NUMBER * cp1Dx;
                float cp1y = cp1Radius * cp1Roundedness * POLYSTAR_MAGIC_NUMBER * cp1Dy;
                float cp2x = cp2Radius * cp2Roundedness * POLYSTAR_MAGIC_NUMBER * cp2Dx;
                float cp2y = cp2Radius * cp2Roundedness * POLYSTAR_MAGIC_NUMBER * cp2Dy;

                // Next to a partial point both adjacent handles shrink by the partial amount: by
                // half for 5.5 points.
                if (partialPointAmount != 0) {
                    if (i == 0) {
                        cp1x *= partialPointAmount;
                        cp1y *= partialPointAmount;
                    } else if (i == numSegments - 1) {
                        cp2x *= partialPointAmount;
                        cp2y *= partialPointAmount;
                    }
                }

                // The tangent vectors point against the direction of travel. Subtracting therefore
                // moves the first handle forward from the start, and adding pulls the second back
                // from the end.
                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            } else {
                path.lineTo(x, y);
            }
            rotationRadians += dTheta;
            longSegment = !longSegment;
        }
        // Points are built around the origin, then shifted by the animated position.
        PointF position = positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    private void createPolygonPath() {
        // Polygons drop the fraction: 5.7 points become 5.
        int points = (int) Math.floor(pointsAnimation.getValue());

        double rotationDegrees = rotationAnimation == null ? 0.0 : rotationAnimation.getValue();
        double rotationRadians = Math.toRadians(rotationDegrees - 90);
        // For example, 6 points give 60° between neighbouring vertices.
        double anglePerPoint = (float) (2 * Math.PI / points);
        float outerRoundedness = outerRoundnessAnimation.getValue() / 100f;
        float outerRadius = outerRadiusAnimation.getValue();

        float x;
        float y;
        double dTheta;
        dTheta = anglePerPoint;
        x = (float) (outerRadius * Math.cos(rotationRadians));
        y = (float) (outerRadius * Math.sin(rotationRadians));
        path.moveTo(x, y);
        rotationRadians += dTheta;
        // One edge per vertex; the last edge lands one full turn after the start, back on the
        // first vertex.
        for (int i = 0; i < Math.ceil(points); i += 1) {
            float previousX = x;
            float previousY = y;
            x = (float) (outerRadius * Math.cos(rotationRadians));
            y = (float) (outerRadius * Math.sin(rotationRadians));

            if (outerRoundedness != 0) {
                // Control points lie on the tangents at the previous and the current point.
                double cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                double cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                float cp1Roundedness = outerRoundedness;
                float cp2Roundedness = outerRoundedness;
                float cp1Radius = outerRadius;
                float cp2Radius = outerRadius;

                float cp1x = cp1Radius * cp1Roundedness * POLYGON_MAGIC_NUMBER * cp1Dx;
                float cp1y = cp1Radius * cp1Roundedness * POLYGON_MAGIC_NUMBER * cp1Dy;
                float cp2x = cp2Radius * cp2Roundedness * POLYGON_MAGIC_NUMBER * cp2Dx;
                float cp2y = cp2Radius * cp2Roundedness * POLYGON_MAGIC_NUMBER * cp2Dy;

                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            } else {
                path.lineTo(x, y);
            }
            rotationRadians += dTheta;
        }
        PointF position = positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        BaseKeyframeAnimation animation;
        // Each property key selects one animation. Inner-radius and inner-roundness keys match
        // only for stars.
        if (property == LottieProperty.POLYSTAR_POINTS) {
            animation = pointsAnimation;
        } else if (property == LottieProperty.POLYSTAR_ROTATION) {
            animation = rotationAnimation;
        } else if (property == LottieProperty.POSITION) {
            animation = positionAnimation;
        } else if (property == LottieProperty.POLYSTAR_INNER_RADIUS && innerRadiusAnimation != null) {
            animation = innerRadiusAnimation;
        } else if (property == LottieProperty.POLYSTAR_OUTER_RADIUS) {
            animation = outerRadiusAnimation;
        } else if (property == LottieProperty.POLYSTAR_INNER_ROUNDEDNESS && innerRoundnessAnimation != null) {
            animation = innerRoundnessAnimation;
        } else if (property == LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
            animation = outerRoundnessAnimation;
        } else {
            // Any other property, including inner properties on a polygon, is ignored.
            return;
        }
        animation.setValueCallback(callback);
    }

    @Override
    public void onValueChanged() {
        // Only the flag is cleared here; the path itself is rebuilt on the next getPath.
        isPathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only simultaneous trims placed before this shape count. If several qualify, the last one
        // becomes shapeTrimPath, yet this content listens to all of them.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    shapeTrimPath = trimPath;
                    trimPath.listeners.add(this);
                }
            }
        }
    }
}
