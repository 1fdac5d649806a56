/*
 * Startup task, run at maximum priority, that registers MediaCacheServiceImpl with ServiceManager
 * as the VideoPreloadService implementation.
 */
package com.kwai.network.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

@TaskPriority(TaskConfig.Priority.MAX)
public class MediaCacheInitTask extends InitTask {

    @Override
    public String getName() {
        return "MediaCacheInitTask";
    }

    @Override
    public int getTaskId() {
        return 1003003;
    }

    @Override
    public String getErrorMessage(@Nullable Throwable t) {
        // A null throwable yields the message with nothing appended after "t = ".
        return "视频缓存服务始化失败。" + "t = " + (t != null ? t.toString() : "");
    }

    @Override
    public void init(@NonNull Context context) {
        ServiceManager.register(VideoPreloadService.class, new MediaCacheServiceImpl());
    }
}
