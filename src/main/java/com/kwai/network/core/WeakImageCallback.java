package com.kwai.network.core;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Holds the load callback weakly, so a pending load does not keep its owner alive.
 */
public class WeakImageCallback implements ImageLoader.ImageCallback {
    public final Reference<ImageFetcher.LoadCallback> callbackRef;

    public WeakImageCallback(ImageFetcher.LoadCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }
}
