/*
 * Receives a crash type, such as CrashMonitor's value 1 for Java crashes, together with its detail
 * text.
 */
package com.kwai.network.core;

public interface ExceptionListener {
    void onOccurred(int crashType, String crashDetail);
}
