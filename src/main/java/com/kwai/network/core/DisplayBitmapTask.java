/*
 * Puts a loaded bitmap into its ImageView on the thread that runs the task, but only while the
 * engine still records this task's cache key for that view. After showing the bitmap it clears the
 * view's record and reports completion to the listener; otherwise it reports cancellation and
 * leaves the view alone.
 */
package com.kwai.network.core;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.utils.L;

/**
 * Shows the bitmap, unless the ImageView has since been given another image.
 */
public class DisplayBitmapTask implements Runnable {
    public final CacheEntry entry;
    public final ImageLoadingInfo info;
    public final ImageLoaderEngine engine;
    public final LoadedFrom loadedFrom;

    public DisplayBitmapTask(CacheEntry entry, ImageLoadingInfo info, ImageLoaderEngine engine, LoadedFrom loadedFrom) {
        this.entry = entry;
        this.info = info;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        // The engine's map holds the latest key asked for this view. A newer displayImage call
        // replaces that key and a finished display removes it, so a null entry also fails the
        // match and cancels the task.
        if (!info.memoryCacheKey.equals(engine.getLoadingUriForView(info.imageView))) {
            L.d("ImageView is reused for another image. Task is cancelled. [%s]", info.memoryCacheKey);
            info.listener.onLoadingCancelled(info.uri, info.imageView);
            return;
        }
        L.d("Display image in ImageView (loaded from %1$s) [%2$s]", loadedFrom, info.memoryCacheKey);
        info.imageView.setImageBitmap(entry.bitmap);
        // Clearing the record after showing means that a second task with the same key for this
        // view finds no match and cancels.
        engine.cancelDisplayTaskFor(info.imageView);
        info.listener.onLoadingComplete(info.uri, info.imageView, entry);
    }
}
