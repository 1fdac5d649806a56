/*
 * Bundles one displayImage request: the uri, cache key, target view, options and listener.
 * DisplayBitmapTask compares memoryCacheKey with the engine's record to decide whether the view
 * still wants this image.
 */
package com.kwai.network.core;

import android.widget.ImageView;

public class ImageLoadingInfo {
    public final String uri;
    public final String memoryCacheKey;
    public final ImageView imageView;
    public final DisplayConfig.Options options;
    public final ImageLoadListener listener;

    public ImageLoadingInfo(String uri, String memoryCacheKey, ImageView imageView, DisplayConfig.Options options,
                            ImageLoadListener listener) {
        this.uri = uri;
        this.memoryCacheKey = memoryCacheKey;
        this.imageView = imageView;
        this.options = options;
        this.listener = listener;
    }
}
