/*
 * Keeps one process-wide image loader with a memory cache of an eighth of the heap and an image
 * downloader. displayImage works out the view's target size, builds the cache key from the uri and
 * that size, and records the key on the engine for the view. It then either shows a cached bitmap
 * at once or hands the work to LoadAndDisplayImageTask.runTask along with the syncLoading flag.
 */
package com.kwai.network.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.ImageSizeUtils;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

/**
 * Shows images (file, http, content, assets or drawable uris) in ImageViews. An image already in
 * the memory cache for the view's size is shown from there; one uri keeps one size in the cache.
 */
public class ImageLoader {
    public interface ImageCallback {
    }

    private static ImageLoader instance;

    public final Cache memoryCache;
    public final BaseImageDownloader downloader;
    public final ImageLoaderEngine engine = new ImageLoaderEngine();
    public final DisplayMetrics displayMetrics;

    public ImageLoader(Context context) {
        // maxMemory/8 bytes is the LRU budget, so a 256 MiB heap gives a 32 MiB cache. The fuzzy
        // comparator compares keys by their uri part.
        memoryCache = new ComparatorCache(new EntryLruCache((int) (Runtime.getRuntime().maxMemory() / 8)),
                MemoryCacheUtils.createFuzzyKeyComparator());
        downloader = new BaseImageDownloader(context.getApplicationContext());
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * The first caller's context sets the display metrics for all later calls; contexts passed in
     * later are ignored.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public void displayImage(String uri, ImageView view, DisplayConfig.Options options, ImageLoadListener listener) {
        // Falls back on the screen size when the view gives no width or height of its own.
        ImageSize size = ImageSizeUtils.defineTargetSizeForView(new ImageViewAware(view),
                new ImageSize(displayMetrics.widthPixels, displayMetrics.heightPixels));
        String key = MemoryCacheUtils.generateKey(uri, size);
        // The key is recorded before loading, so a DisplayBitmapTask holding an older key for this
        // view sees the mismatch and cancels.
        engine.prepareDisplayTaskFor(view, key);
        listener.onLoadingStarted(uri, view);
        ImageLoadingInfo info = new ImageLoadingInfo(uri, key, view, options, listener);
        // No main-thread handler is made when syncLoading is set.
        Handler handler = options.syncLoading ? null : new Handler(Looper.getMainLooper());
        CacheEntry cached = memoryCache.get(key);
        if (cached != null && cached.hasBitmap()) {
            L.d("Load image from memory cache [%s]", key);
            // A fresh entry carries the cached bitmap, so the display and post-process steps never
            // touch the cached entry itself.
            CacheEntry entry = new CacheEntry();
            entry.bitmap = cached.bitmap;
            if (options.postProcessor == null) {
                // Runs on the calling thread at once, before displayImage returns.
                new DisplayBitmapTask(entry, info, engine, LoadedFrom.MEMORY_CACHE).run();
            } else {
                LoadAndDisplayImageTask.runTask(new ImagePostProcessTask(engine, entry, info, handler), options.syncLoading, null, engine);
            }
        } else {
            LoadAndDisplayImageTask.runTask(new LoadAndDisplayImageTask(this, info, handler), options.syncLoading, null, engine);
        }
    }
}
