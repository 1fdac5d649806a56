package com.kwai.network.core;

/**
 * The EventTracker's report config; reports are sent only once it is set.
 */
public class ReportLogger {
}
