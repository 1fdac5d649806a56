package com.kwai.network.core;

import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.nostra13.universalimageloader.utils.L;

/**
 * Post-processes the loaded image and then hands it to the display task.
 */
public final class ImagePostProcessTask implements Runnable {

    public final ImageLoaderEngine loadAction;
    public final ImageLoadingInfo imageInfo;
    public final Handler handler;

    public final CacheEntry imageAware;

    public ImagePostProcessTask(ImageLoaderEngine loadAction, CacheEntry imageAware, ImageLoadingInfo imageInfo, Handler handler) {
        this.loadAction = loadAction;
        this.imageInfo = imageInfo;
        this.handler = handler;
        this.imageAware = imageAware;
    }

    @Override
    public void run() {
        L.d("PostProcess image before displaying [%s]", imageInfo.memoryCacheKey);
        BitmapProcessor processor = imageInfo.options.postProcessor;
        // Replaces the bitmap in place so that the display task gets the processed image.
        imageAware.bitmap = processor.process(imageAware.bitmap);

        // Runs synchronously or through the handler according to the syncLoading option.
        LoadAndDisplayImageTask.runTask(new DisplayBitmapTask(imageAware, imageInfo, loadAction, LoadedFrom.MEMORY_CACHE), imageInfo.options.syncLoading, handler, loadAction);
    }
}
