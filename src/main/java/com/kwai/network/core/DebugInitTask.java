/*
 * Init task with id 1002010 whose init does nothing; it reports a fixed error message whatever
 * Throwable it is given.
 */
package com.kwai.network.core;

import android.content.Context;

public final class DebugInitTask extends InitTask {
    @Override
    public int getTaskId() {
        return 1002010;
    }

    @Override
    public String getName() {
        return "DebugInitTask";
    }

    @Override
    public String getErrorMessage(Throwable th) {
        return "Debug Task Error enableInitCrash:false enableInitTaskError:false";
    }

    @Override
    public void init(Context context) {
    }
}
