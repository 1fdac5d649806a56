/*
 * An EventLogger with no overrides; its logger name is the simple class name, DownloadLogger.
 */
package com.kwai.network.core;

public class DownloadLogger extends EventLogger {
}
