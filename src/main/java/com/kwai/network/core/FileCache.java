/*
 * Declares a keyed file store: a bitmap or a stream is saved under a string key, and getFile
 * returns the file for that key.
 */
package com.kwai.network.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface FileCache {
    boolean saveBitmap(String key, Bitmap bitmap) throws IOException;

    boolean saveStream(String key, InputStream inputStream, IoUtils.CopyListener listener) throws IOException;

    File getFile(String key);
}
