package com.kwai.network.core;

import androidx.annotation.NonNull;

/**
 * Maps a request pair to a request plus the bounds to use for it.
 */
public abstract class PairResolver {


  public static final class Pair2 {
    @NonNull
    public final PixelSize first;
    @NonNull
    public final Bounds second;

    public Pair2(@NonNull PixelSize url, @NonNull Bounds options) {
      this.first = url;
      this.second = options;
    }
  }

  @NonNull
  public abstract Pair2 resolve(@NonNull PixelSize currentReq, @NonNull PixelSize firstReq);

  /**
   * Number of entries this resolver can handle.
   */
  public abstract int getCount();

}
