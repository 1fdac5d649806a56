/*
 * Sends log lines to android.util.Log only while AdLog.enabled is true; debug output and stack
 * traces also require VersionChecker.isSupported().
 */
package com.kwai.network.core;

import android.util.Log;

public class AllianceLogger implements LogPrinter {

    @Override
    public void info(String tag, String message) {
        if (AdLog.enabled) {
            Log.i(tag, message);
        }

    }

    @Override
    public void error(String tag, String message) {
        if (AdLog.enabled) {
            Log.e(tag, message);
        }

    }

    @Override
    public void warn(String tag, String message) {
        if (AdLog.enabled) {
            Log.w(tag, message);
        }

    }

    @Override
    public void debug(String tag, String message) {
        // Unlike info, warn and error, debug also needs the version check to pass.
        if (AdLog.enabled && VersionChecker.isSupported()) {
            Log.d(tag, message);
        }

    }

    @Override
    public void printStackTrace(Throwable tr) {
        // A null throwable is ignored even when logging is on.
        if (AdLog.enabled && VersionChecker.isSupported() && tr != null) {
            tr.printStackTrace();
        }

    }
}
