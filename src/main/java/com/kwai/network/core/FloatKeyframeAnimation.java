/*
 * Interpolates float keyframes. When a value callback is set and returns non-null, that result is
 * used. Otherwise the start and end floats are blended linearly by the keyframe progress.
 */
package com.kwai.network.core;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * This can be used to interpolate on a keyframe animation where the keyframes are floats.
 */
public class FloatKeyframeAnimation extends BaseKeyframeAnimation {

  public FloatKeyframeAnimation(List keyframes) {
    super(keyframes);
  }

  @Override
  public Object getValue(Keyframe keyframe, float keyframeProgress) {
    // Both end values are required even when a value callback would supply the result.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    if (valueCallback != null) {
      Float value = (Float) valueCallback.getValueInternal(
          keyframe.startFrame, keyframe.endFrame.floatValue(), keyframe.startValue,
          keyframe.endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), progress);
      if (value != null) {
        return value;
      }
    }

    // This is a linear blend: start 10 and end 20 at progress 0.25 give 12.5.
    return MiscUtils.lerp(((Float) keyframe.startValue).floatValue(), ((Float) keyframe.endValue).floatValue(),
        keyframeProgress);
  }
}
