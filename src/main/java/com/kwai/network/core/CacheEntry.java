/*
 * Holds a bitmap that counts as present only while it is non-null and not recycled.
 */
package com.kwai.network.core;

import android.graphics.Bitmap;

public class CacheEntry {

    public Bitmap bitmap;

    public boolean hasBitmap() {
        return bitmap != null && !bitmap.isRecycled();
    }
}
