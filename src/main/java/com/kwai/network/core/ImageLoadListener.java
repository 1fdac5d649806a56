/*
 * Listener for one image load against a URI and target View, told when it starts, fails, is
 * cancelled or completes; onStreamReady receives the raw stream and cache entry and returns a
 * boolean.
 */
package com.kwai.network.core;

import android.view.View;

import java.io.InputStream;

public interface ImageLoadListener {

    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    boolean onStreamReady(String imageUri, InputStream stream, CacheEntry cacheEntry);

    void onLoadingComplete(String imageUri, View view, CacheEntry cacheEntry);

    void onLoadingCancelled(String imageUri, View view);
}
