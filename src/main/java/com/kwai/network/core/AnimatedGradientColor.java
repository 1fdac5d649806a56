package com.kwai.network.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframes hold PointValue data; the animation is built by PointKeyframeAnimation.
 */
public class AnimatedGradientColor extends AnimatedValue<PointValue, PointValue> {

  public AnimatedGradientColor(List<Keyframe<PointValue>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<PointValue, PointValue> createAnimation() {
    return new PointKeyframeAnimation(keyframes);
  }
}
