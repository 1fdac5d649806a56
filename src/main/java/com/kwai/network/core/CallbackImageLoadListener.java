/*
 * Adapts image loader events to an ImageLoader.ImageCallback, which must be a WeakImageCallback.
 * Success and failure are forwarded to whatever callback that holder still references. Started,
 * cancelled and stream-ready events are ignored, and the options passed to the constructor are not
 * kept.
 */
package com.kwai.network.core;

import android.view.View;

import java.io.InputStream;
import java.lang.ref.Reference;

public class CallbackImageLoadListener implements ImageLoadListener {

    public final ImageLoader.ImageCallback callback;

    public CallbackImageLoadListener(DisplayConfig.Options options, ImageLoader.ImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, CacheEntry loadedImage) {
        if (callback != null) {
            // The cast throws ClassCastException if any other ImageCallback implementation was
            // passed in, so only WeakImageCallback is supported.
            WeakImageCallback holder = (WeakImageCallback) callback;
            Reference callbackRef = holder.callbackRef;
            // Nothing is delivered if the held callback has already been cleared or collected.
            if (callbackRef != null && callbackRef.get() != null) {
                holder.callbackRef.get().onSuccess();
            }
        }
    }

    @Override
    public boolean onStreamReady(String imageUri, InputStream imageStream, CacheEntry targetImageSize) {
        return false;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (callback != null) {
            // The failure is wrapped as a plain Exception that carries only the reason's message,
            // so failReason must not be null here.
            Exception error = new Exception(failReason.message);
            WeakImageCallback holder = (WeakImageCallback) callback;
            Reference callbackRef = holder.callbackRef;
            if (callbackRef != null && callbackRef.get() != null) {
                holder.callbackRef.get().onFailure(error);
            }
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
