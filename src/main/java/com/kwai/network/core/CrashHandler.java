package com.kwai.network.core;

import com.kwai.network.library.crash.model.message.ExceptionMessage;

/**
 * Hears about each exception the crash monitor catches, with its crash type.
 */
public interface CrashHandler {
    /**
     * crashType is 1 for a Java throwable reported by CrashMonitor.
     */
    void onCrash(int crashType, ExceptionMessage message);
}
