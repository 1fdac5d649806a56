/*
 * Holds matching gradient stop positions and colors, and counts stops by the colors array length.
 */
package com.kwai.network.core;

public class GradientColor {
  public final float[] positions;
  public final int[] colors;

  public GradientColor(float[] positions, int[] colors) {
    this.positions = positions;
    this.colors = colors;
  }

  public int getColorCount() {
    return colors.length;
  }
}
