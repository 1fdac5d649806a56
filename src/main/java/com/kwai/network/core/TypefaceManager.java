/*
 * Holds typeface lookup maps for Lottie text and takes an AssetManager from the View that the
 * drawable callback belongs to.
 */
package com.kwai.network.core;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;
import java.util.Map;

public class TypefaceManager {
  public final AssetManager assets;
  public final MutablePair<String> stringKey = new MutablePair<>();
  public final Map<MutablePair<String>, Typeface> typefaceByKey = new HashMap<>();
  public final Map<String, Typeface> typefaceByName = new HashMap<>();
  public String extension = ".ttf";

  @Nullable
  public FontAssetDelegate fontDelegate;

  public TypefaceManager(Drawable.Callback callback, @Nullable FontAssetDelegate fontDelegate) {
    this.fontDelegate = fontDelegate;

    AssetManager localAssets = null;
    // A callback that is not a View offers no Context for reaching assets. In that case a warning
    // is logged, assets stays null and the constructor returns early.
    if (!(callback instanceof View)) {
      Log.w("LOTTIE", "LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }

    localAssets = ((View) callback).getContext().getAssets();
    assets = localAssets;
  }

}
