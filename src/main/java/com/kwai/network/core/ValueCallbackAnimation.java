package com.kwai.network.core;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

/**
 * Animation without keyframes whose value always comes from its callback.
 */
public class ValueCallbackAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public ValueCallbackAnimation(LottieValueCallback<A> valueCallback) {
        // There are no keyframes, so the callback set here is the only source of the value.
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(valueCallback);
    }

    @Override
    public A getValue() {
        // The start and end frames are 0 and the start and end values are null. The current
        // progress is passed as the linear, interpolated and overall progress.
        return valueCallback.getValueInternal(0f, 0f, null, null, progress, progress, progress);
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }
}
