/*
 * Keeps the Lottie image assets for one drawable, mapped by id to ImageAsset entries that hold
 * bitmaps. The constructor normalizes the images folder and takes its Context from the hosting
 * View. setBitmap stores a bitmap into an existing entry, and recycleBitmaps frees and clears all
 * of them, both under one lock.
 */
package com.kwai.network.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.ImageAssetDelegate;

import java.util.HashMap;
import java.util.Map;

public class LottieImageManager {
  /**
   * Static, so every instance shares it: setBitmap and recycleBitmaps also exclude each other
   * across different managers.
   */
  public static final Object LOCK = new Object();

  @Nullable public ImageAssetDelegate delegate;

  public String imagesFolder;
  public final Context context;
  public final Map<String, ImageAsset> bitmapMap;

  public LottieImageManager(
      Drawable.Callback callback,
      String imagesFolder,
      ImageAssetDelegate delegate,
      Map<String, ImageAsset> bitmapMap) {
    this.imagesFolder = imagesFolder;

    // A folder such as "images" becomes "images/"; a null or empty folder is kept as is.
    if (!TextUtils.isEmpty(imagesFolder) && this.imagesFolder.charAt(this.imagesFolder.length() - 1) != '/') {
      this.imagesFolder += '/';
    }

    // Without a hosting View there is no Context. The given map is then dropped for an empty one,
    // and no asset delegate is set.
    if (!(callback instanceof View)) {
      Log.w("LOTTIE", "LottieDrawable must be inside of a view for images to work.");
      context = null;
      this.bitmapMap = new HashMap<>();
      return;
    }

    context = ((View) callback).getContext();
    this.bitmapMap = bitmapMap;
    setDelegate(delegate);
  }


  public void setDelegate(@Nullable ImageAssetDelegate delegate) {
    this.delegate = delegate;
  }


  public final Bitmap setBitmap(String id, @Nullable Bitmap bitmap) {
    synchronized (LOCK) {
      // The id must already be in bitmapMap; an unknown id throws NullPointerException.
      bitmapMap.get(id).bitmap = bitmap;
      return bitmap;
    }
  }

  public void recycleBitmaps() {
    synchronized (LOCK) {
      for (Map.Entry<String, ImageAsset> entry : bitmapMap.entrySet()) {
        Bitmap bitmap = entry.getValue().bitmap;
        // The entry is nulled after recycle, so a later call does not recycle the same bitmap
        // again.
        if (bitmap != null) {
          bitmap.recycle();
          entry.getValue().bitmap = null;
        }
      }
    }
  }
}
