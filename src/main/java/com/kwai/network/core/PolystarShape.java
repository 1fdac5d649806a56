/*
 * Model of a star or polygon in which every geometric property is an animated value. The
 * constructor stores each value as given, and the getters return those same objects.
 */
package com.kwai.network.core;

import android.graphics.PointF;

/**
 * Star or polygon model: point count, position, rotation, radii and roundness in percent.
 */
public class PolystarShape {
    /**
     * Tells which kind of shape the same set of animated properties describes.
     */
    public enum Type {
        Star,
        Polygon
    }

    public final String name;
    public final Type type;
    public final AnimatedFloat points;
    /**
     * The wildcard leaves the keyframe type open. Readers only rely on the PointF each value
     * yields.
     */
    public final AnimatedValue<?, PointF> position;
    public final AnimatedFloat rotation;
    public final AnimatedFloat innerRadius;
    public final AnimatedFloat outerRadius;
    public final AnimatedFloat innerRoundedness;
    public final AnimatedFloat outerRoundedness;

    /**
     * Takes every property as it is passed in, with no null or range checks, so whoever builds the
     * model must supply sensible values.
     */
    public PolystarShape(String name, Type type, AnimatedFloat points, AnimatedValue<?, PointF> position,
                         AnimatedFloat rotation, AnimatedFloat innerRadius, AnimatedFloat outerRadius,
                         AnimatedFloat innerRoundedness, AnimatedFloat outerRoundedness) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundedness = innerRoundedness;
        this.outerRoundedness = outerRoundedness;
    }

    /**
     * The getters hand out the stored objects themselves, not copies, so callers share them with
     * this model and with each other.
     */
    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public AnimatedFloat getPoints() {
        return points;
    }

    public AnimatedValue<?, PointF> getPosition() {
        return position;
    }

    public AnimatedFloat getRotation() {
        return rotation;
    }

    public AnimatedFloat getInnerRadius() {
        return innerRadius;
    }

    public AnimatedFloat getOuterRadius() {
        return outerRadius;
    }

    public AnimatedFloat getInnerRoundedness() {
        return innerRoundedness;
    }

    public AnimatedFloat getOuterRoundedness() {
        return outerRoundedness;
    }
}
