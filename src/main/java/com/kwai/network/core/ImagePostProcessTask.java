/*
 * Runnable that carries an engine, a cache entry, loading info and a handler. Its run needs
 * options.postProcessor to be non-null.
 */
package com.kwai.network.core;

import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.nostra13.universalimageloader.utils.L;

/**
 * Post-processes the loaded image and then hands it to the display task.
 */
public final class ImagePostProcessTask implements Runnable {

    public final ImageLoaderEngine engine;
    public final ImageLoadingInfo info;
    public final Handler handler;

    public final CacheEntry entry;

    public ImagePostProcessTask(ImageLoaderEngine engine, CacheEntry entry, ImageLoadingInfo info, Handler handler) {
        this.engine = engine;
        this.info = info;
        this.handler = handler;
        this.entry = entry;
    }

    @Override
    public void run() {
        L.d("PostProcess image before displaying [%s]", info.memoryCacheKey);
        BitmapProcessor processor = info.options.postProcessor;
        // The processed bitmap replaces the one in the entry, so any other holder of this entry
        // sees the processed image.
        entry.bitmap = processor.process(entry.bitmap);

        // The display task is tagged MEMORY_CACHE. syncLoading and the handler are passed on so
        // that runTask can choose where the task runs.
        LoadAndDisplayImageTask.runTask(new DisplayBitmapTask(entry, info, engine, LoadedFrom.MEMORY_CACHE), info.options.syncLoading, handler, engine);
    }
}
