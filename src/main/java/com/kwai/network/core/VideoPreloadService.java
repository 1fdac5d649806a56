package com.kwai.network.core;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

/**
 * Caches a video ahead of playback; size 0 means the whole file.
 */
public interface VideoPreloadService extends Service {
    void preload(Context context, String url, long size);
}
