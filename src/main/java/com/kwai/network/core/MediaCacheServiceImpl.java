/*
 * Copies a video url into a cache file on a background thread, stopping near size bytes when size
 * is positive.
 */
package com.kwai.network.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a video into the app's cache ahead of playback, once per url.
 */
public class MediaCacheServiceImpl implements VideoPreloadService {
    @Override
    public void preload(Context context, String url, long size) {
        ThreadUtils.execute(() -> {
            File dir = new File(context.getCacheDir(), "kwai_video");
            // Files are named by url.hashCode(), so the same url always maps to the same file.
            File file = new File(dir, String.valueOf(url.hashCode()));
            // The task ends if the file already exists or if the cache folder cannot be created.
            if (file.exists() || !(dir.isDirectory() || dir.mkdirs())) {
                return;
            }
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                // With size zero or less, the whole stream is copied; otherwise copying stops once
                // total reaches size, which can pass it by up to one buffer. For example, size
                // 10000 may copy 16384 bytes.
                for (int n; (size <= 0 || total < size) && (n = in.read(buffer)) > 0; total += n) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // The partial file is deleted so that a later preload will try again.
                file.delete();
                AdLog.warn("MediaCacheService", "preload failed: " + url + " " + e);
            }
        });
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
