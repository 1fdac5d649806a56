/*
 * Startup task, enabled for the MAX and SAFE SDK levels, whose init asks AdvertisingIdHelper to
 * request the advertising id if needed.
 */
package com.kwai.network.core;

import android.content.Context;

@RunModes({SdkMode.Level.MAX, SdkMode.Level.SAFE})
public final class GaidInitTask extends InitTask {

    @Override
    public int getTaskId() {
        return 1001001;
    }

    @Override
    public String getName() {
        return "GaidInitTask";
    }

    @Override
    public String getErrorMessage(Throwable t) {
        // A null throwable gives an empty detail rather than the text "null".
        String msg = t == null ? null : t.toString();
        if (msg == null) {
            msg = "";
        }
        return "gaid失败。t = " + msg;
    }

    @Override
    public void init(Context context) {
        AdvertisingIdHelper.requestIfNeeded();
    }
}
