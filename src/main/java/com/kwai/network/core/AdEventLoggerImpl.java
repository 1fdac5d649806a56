/*
 * Event logger subtype that adds nothing to EventLogger.
 */
package com.kwai.network.core;

public class AdEventLoggerImpl extends EventLogger {
}
