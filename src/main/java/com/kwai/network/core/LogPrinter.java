/*
 * Output for tagged log lines at four levels, plus stack traces.
 */
package com.kwai.network.core;

public interface LogPrinter {
    void info(String tag, String message);

    void error(String tag, String message);

    void warn(String tag, String message);

    void debug(String tag, String message);

    void printStackTrace(Throwable tr);
}
