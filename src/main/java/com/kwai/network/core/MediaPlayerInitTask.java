/*
 * Init task with id 1002006 that registers a MediaPlayerFactory as the MediaPlayerService. Its
 * error message appends the throwable's text to a fixed prefix, or nothing when the throwable is
 * null.
 */
package com.kwai.network.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

/**
 * Runs at MAX init priority. It only registers the MediaPlayerService implementation with
 * ServiceManager.
 */
@TaskPriority(TaskConfig.Priority.MAX)
public class MediaPlayerInitTask extends InitTask {
    @Override
    public void init(Context context) {
        ServiceManager.register(MediaPlayerService.class, new MediaPlayerFactory());
    }

    @Override
    public int getTaskId() {
        return 1002006;
    }

    @Override
    public String getName() {
        return "MediaPlayerInitTask";
    }

    @Override
    public String getErrorMessage(@Nullable Throwable throwable) {
        return "视频初始化失败 t: " + (throwable != null ? throwable.toString() : "");
    }
}
