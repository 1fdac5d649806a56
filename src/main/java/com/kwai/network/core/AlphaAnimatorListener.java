/*
 * Listens for the end of an animation and, when the animated property is alpha, reports the final
 * alpha value through the model's tracker as an "attribute" event tagged with the stored index. It
 * first removes every listener from the animator, itself included, so later ends of the same
 * animator reach none of them unless they are added again.
 */
package com.kwai.network.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;

import java.util.Collections;

public final class AlphaAnimatorListener extends AnimatorListenerAdapter {

    public final AdModel model;
    public final float[] values;
    public final String property;
    public final int index;

    public AlphaAnimatorListener(AdModel model, float[] values, String property, int index) {
        this.model = model;
        this.values = values;
        this.property = property;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animation != null) {
            // This runs before the guard, so the animator loses its listeners even when nothing is
            // reported.
            animation.removeAllListeners();
        }
        if (model == null || model.tracker == null || values == null || values.length <= 0
                || !TextUtils.equals(View.ALPHA.getName(), property)) {
            return;
        }
        ProtoPayload trackInfo = new ProtoPayload();
        trackInfo.animation = new AnimationData();
        trackInfo.animation.value = new AnimationValue();
        // Only the last value is sent. For values {0f, 0.5f, 1f} the payload carries 1f, the alpha
        // the animation ends at.
        trackInfo.animation.value.amount = values[values.length - 1];
        model.tracker.dispatch("attribute",
                Collections.singletonList(index), trackInfo);
    }
}
