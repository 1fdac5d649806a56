package com.kwai.network.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframes hold GradientColor data; the animation is built by GradientColorKeyframeAnimation.
 */
public class AnimatedGradientColor extends AnimatedValue<GradientColor, GradientColor> {

  public AnimatedGradientColor(List<Keyframe<GradientColor>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation() {
    // Each call builds a fresh animation over the same keyframe list.
    return new GradientColorKeyframeAnimation(keyframes);
  }
}
