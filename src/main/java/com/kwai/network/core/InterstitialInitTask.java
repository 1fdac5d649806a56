/*
 * Init task with id 1003002, annotated for the MAX and SAFE run levels. Its init registers an
 * InterstitialManagerImpl as the InterstitialAdService with ServiceManager.
 */
package com.kwai.network.core;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

@RunModes({SdkMode.Level.MAX, SdkMode.Level.SAFE})
public final class InterstitialInitTask extends InitTask {
    @Override
    public int getTaskId() {
        return 1003002;
    }

    @Override
    public String getName() {
        return "InterstitialInitTask";
    }

    @Override
    public String getErrorMessage(Throwable t) {
        String message;
        // A null throwable, or one whose toString returns null, leaves an empty suffix after the
        // fixed failure text.
        if (t == null || (message = t.toString()) == null) {
            message = "";
        }
        return "插屏广告初始化失败。t = " + message;
    }

    @Override
    public void init(Context context) {
        ServiceManager.register(InterstitialAdService.class, new InterstitialManagerImpl());
    }
}
