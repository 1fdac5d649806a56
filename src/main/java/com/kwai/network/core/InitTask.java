package com.kwai.network.core;

import android.content.Context;

/**
 * One step of the SDK start-up; the tasks run in the order of their ids.
 */
public abstract class InitTask {
    public abstract int getTaskId();

    public abstract String getName();

    /**
     * Maps a Throwable thrown by this task to its error message.
     */
    public abstract String getErrorMessage(Throwable t);

    public abstract void init(Context context);
}
