/*
 * Holds a lazily made pool of three threads for load tasks, and a map from each ImageView to the
 * cache key it is waiting for. Display tasks check this map before they show a bitmap.
 */
package com.kwai.network.core;

import android.widget.ImageView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs load tasks and remembers which cache key each ImageView is waiting for.
 */
public class ImageLoaderEngine {
    public ExecutorService executor;
    /**
     * Weak keys let an ImageView that is no longer used be garbage-collected; the map is
     * synchronized because pool threads and the main thread both use it.
     */
    public final Map<ImageView, String> cacheKeysForImageViews = Collections.synchronizedMap(new WeakHashMap<>());

    public synchronized void submit(Runnable task) {
        if (executor == null) {
            // The pool is made on the first submit, and submit is synchronized so two callers
            // cannot create two pools.
            executor = Executors.newFixedThreadPool(3);
        }
        executor.execute(task);
    }

    public String getLoadingUriForView(ImageView view) {
        return cacheKeysForImageViews.get(view);
    }

    public void prepareDisplayTaskFor(ImageView view, String memoryCacheKey) {
        cacheKeysForImageViews.put(view, memoryCacheKey);
    }

    public void cancelDisplayTaskFor(ImageView view) {
        cacheKeysForImageViews.remove(view);
    }
}
