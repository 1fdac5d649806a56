/*
 * Reads one image from the downloader and decodes it. On success it caches the bitmap under the
 * request's memory key and schedules display of that bitmap, or of a post-processed copy. A failed
 * read or decode schedules the listener's failure callback instead and caches nothing.
 */
package com.kwai.network.core;

import android.graphics.BitmapFactory;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.utils.L;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads and decodes the image, puts it in the memory cache and hands it to the display task.
 */
public class LoadAndDisplayImageTask implements Runnable {
    public final ImageLoader loader;
    public final ImageLoadingInfo info;
    public final Handler handler;

    public LoadAndDisplayImageTask(ImageLoader loader, ImageLoadingInfo info, Handler handler) {
        this.loader = loader;
        this.info = info;
        this.handler = handler;
    }

    @Override
    public void run() {
        L.d("Load image from %s [%s]", info.uri, info.memoryCacheKey);
        CacheEntry entry = new CacheEntry();
        // The stream closes itself; an IO or runtime error is logged and leaves the entry without
        // a bitmap.
        try (InputStream in = loader.downloader.getStream(info.uri, null)) {
            entry.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            L.e(e);
        }
        // decodeStream returns null for data it cannot decode, so this one check covers both read
        // and decode failures.
        if (!entry.hasBitmap()) {
            runTask(() -> info.listener.onLoadingFailed(info.uri, info.imageView,
                    new FailReason("Image can't be loaded [" + info.uri + "]")), info.options.syncLoading, handler, loader.engine);
            return;
        }
        // The cache keeps the raw bitmap; only the entry that is shown holds the post-processor's
        // output.
        loader.memoryCache.put(info.memoryCacheKey, entry);
        CacheEntry shown = entry;
        if (info.options.postProcessor != null) {
            shown = new CacheEntry();
            shown.bitmap = info.options.postProcessor.process(entry.bitmap);
        }
        runTask(new DisplayBitmapTask(shown, info, loader.engine, LoadedFrom.NETWORK), info.options.syncLoading, handler, loader.engine);
    }

    /**
     * Runs at once when sync, else on the handler, or on the engine when there is no handler.
     */
    public static void runTask(Runnable task, boolean sync, Handler handler, ImageLoaderEngine engine) {
        if (sync) {
            task.run();
        } else if (handler == null) {
            engine.submit(task);
        } else {
            handler.post(task);
        }
    }
}
