/*
 * Holds an image's id and file name, with a bitmap slot that starts null and is filled in by
 * callers.
 */
package com.kwai.network.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public class ImageAsset {
    public final String id;
    public final String fileName;
    @Nullable
    public Bitmap bitmap;

    public ImageAsset(int width, int height, String id, String fileName, String dirName) {
        this.id = id;
        this.fileName = fileName;
    }

}
