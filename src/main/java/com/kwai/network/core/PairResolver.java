package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * Maps a size pair to a size plus the bounds to use for it.
 */
public abstract class PairResolver {


  public static final class SizeWithBounds {
    @NonNull
    public final PixelSize first;
    @NonNull
    public final Bounds second;

    public SizeWithBounds(@NonNull PixelSize size, @NonNull Bounds bounds) {
      this.first = size;
      this.second = bounds;
    }
  }

  @NonNull
  public abstract SizeWithBounds resolve(@NonNull PixelSize currentSize, @NonNull PixelSize firstSize);

  /**
   * Number of entries this resolver can handle.
   */
  public abstract int getCount();

}
