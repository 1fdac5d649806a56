package com.kwai.network.core;

/**
 * Log of a template's build and actions.
 */
public interface LogService {
    /**
     * Unlike LogPrinter, these calls take no tag and no throwable.
     */
    void info(String message);

    void warn(String message);

    void error(String message);
}
