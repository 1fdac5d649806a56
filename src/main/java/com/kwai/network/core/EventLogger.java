package com.kwai.network.core;

/**
 * Hands SDK events to the EventTracker as report events: logEvent goes out on the APM log,
 * logError on the error log, each sampled at getScale().
 */
public class EventLogger {
    /**
     * A scale of 1.0 means full scale. Subclasses can override this to report at another rate.
     */
    public float getScale() {
        return 1.0f;
    }

    /**
     * This is the runtime subclass's simple name, so InstallLogger reports under "InstallLogger".
     */
    public String getLoggerName() {
        return getClass().getSimpleName();
    }

    public void logEvent(String key, Object value) {
        EventTracker.getInstance().track(new ReportEvent("ad_client_apm_log", getScale(), getLoggerName(), key, value));
    }

    public void logError(String key, Object value) {
        EventTracker.getInstance().track(new ReportEvent("ad_client_error_log", getScale(), getLoggerName(), key, value));
    }
}
