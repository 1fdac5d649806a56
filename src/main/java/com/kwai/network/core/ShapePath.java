/*
 * Content model for a named, indexed animated shape. toContent wraps it in a ShapePathContent for
 * the given drawable and layer. toString reports only the name and index, not the shape.
 */
package com.kwai.network.core;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

public class ShapePath implements ContentModel {
  public final String name;
  public final int index;
  public final AnimatedShape shape;

  public ShapePath(String name, int index, AnimatedShape shape) {
    this.name = name;
    this.index = index;
    this.shape = shape;
  }

  @Override
  public Content toContent(LottieDrawable lottieDrawable, ShapeContext layer) {
    return new ShapePathContent(lottieDrawable, layer, this);
  }

  public AnimatedShape getShape() {
    return shape;
  }

  @Override
  public String toString() {
    return "ShapePath{" + "name=" + name +
        ", index=" + index +
        '}';
  }

  public String getName() {
    return name;
  }
}
