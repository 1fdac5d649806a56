package com.kwai.network.core;

/**
 * Logs the steps of one ad request under its track id.
 */
public class LoggerRegistry {
    /**
     * One shared instance; it holds no state and sends every line to AdLog under "AdRequest".
     */
    public static final LoggerRegistry instance = new LoggerRegistry();

    public void log(String trackId, String message) {
        AdLog.info("AdRequest", "trackId=" + trackId + " " + message);
    }

    public void logError(String trackId, String message) {
        AdLog.error("AdRequest", "trackId=" + trackId + " " + message, null);
    }
}
