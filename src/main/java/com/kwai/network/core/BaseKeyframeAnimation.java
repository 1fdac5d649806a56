/*
 * Keyframe-driven value animation over a Lottie keyframe list. setProgress clamps progress to the
 * span of the keyframes and notifies listeners only when the value changes. getValue finds the
 * keyframe that holds the current progress (cached between calls), turns progress into a 0–1
 * fraction inside it, applies that keyframe's interpolator and hands the result to the subclass's
 * getValue.
 */
package com.kwai.network.core;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    public final List<? extends Keyframe<K>> keyframes;
    /**
     * Notified in order of registration on every progress change.
     */
    public final List<AnimationListener> listeners = new ArrayList<>();

    /**
     * When true, the linear progress inside a keyframe is always 0, so each keyframe is held at
     * its start value.
     */
    public boolean isDiscrete = false;
    public float progress = 0f;
    @Nullable
    public Keyframe<K> cachedKeyframe;
    @Nullable
    public LottieValueCallback<A> valueCallback;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        // Example: keyframes spanning 0.2–0.8 and setProgress(0.9) store 0.8. With no keyframes
        // the range is 0–1.
        if (progress < getStartProgress()) {
            progress = getStartProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }

        // An unchanged value, including one that becomes unchanged after clamping, neither stores
        // anything nor notifies.
        if (progress == this.progress) {
            return;
        }

        this.progress = progress;
        notifyListeners();
    }

    /**
     * Gets the start progress value.
     */
    public final float getStartProgress() {
        if (keyframes.isEmpty()) {
            return 0f;
        }
        return keyframes.get(0).getStartProgress();
    }

    /**
     * Gets the end progress value.
     */
    public float getEndProgress() {
        if (keyframes.isEmpty()) {
            return 1f;
        }
        return keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    /**
     * Returns the progress into the current keyframe between 0 and 1. This does not take into account
     * any interpolation that the keyframe may have.
     */
    public float getLinearCurrentKeyframeProgress() {
        if (isDiscrete) {
            return 0f;
        }
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0;
        }
        // Example: keyframe 0.2–0.6 and progress 0.3 give (0.3-0.2)/(0.6-0.2)=0.25.
        return (progress - keyframe.getStartProgress())
                / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public float getProgress() {
        return progress;
    }

    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        // A static keyframe skips its interpolator and passes 0.
        float interpolatedValue = keyframe.isStatic() ? 0 : keyframe.interpolator
                .getInterpolation(getLinearCurrentKeyframeProgress());
        return getValue(keyframe, interpolatedValue);
    }

    public abstract A getValue(Keyframe<K> keyframe, float interpolatedKeyframeProgress);

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Returns the keyframe that the animation is currently playing between.
     */
    public final Keyframe<K> getCurrentKeyframe() {
        // Expects at least one keyframe. A keyframe holds progress when start <= progress < end.
        Keyframe<K> keyframe;
        // A cached keyframe may still be valid if the progress is the same as the last call.
        if (cachedKeyframe != null) {
            boolean isProgressInKeyframeBounds =
                    progress >= cachedKeyframe.getStartProgress()
                            && progress < cachedKeyframe.getEndProgress();
            if (isProgressInKeyframeBounds) {
                return cachedKeyframe;
            }
        }

        // The last keyframe is the default, which covers progress at or past its start, including
        // its end value such as 1.0.
        keyframe = keyframes.get(keyframes.size() - 1);

        if (progress < keyframe.getStartProgress()) {
            // Scans backward for the keyframe that holds progress. If none does, the loop ends on
            // the first keyframe. Example: [0,0.5) and [0.5,1] with progress 0.3 return the first.
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
                    break;
                }
            }
        }

        this.cachedKeyframe = keyframe;

        return keyframe;
    }

    public void setValueCallback(@Nullable LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    public static interface AnimationListener {
        void onValueChanged();
    }
}
