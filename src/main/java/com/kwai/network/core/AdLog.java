/*
 * Static logging front end that formats a tag and message and fans each call out to every
 * LogPrinter in loggers. The list starts empty, so nothing is printed until setEnabled installs
 * defaultLogger. It is a CopyOnWriteArrayList, so the loops can iterate while setEnabled clears
 * and refills it. Levels map onto printer methods: verbose and debug go to debug, info and error
 * go to info, and warn and logException go to warn. Every loop swallows a printer's Exception, so
 * one failing printer does not stop the rest.
 */
package com.kwai.network.core;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLog {

    public static boolean enabled = true;

    public static final LogPrinter defaultLogger = new AllianceLogger();

    /**
     * Wraps the tag in a fixed prefix, so tag "net" becomes "KwaiAdSdk[net]: ".
     */
    public static String formatTag(String tag) {
        return "KwaiAdSdk[" + tag + "]: ";
    }

    /**
     * Appends one trailing space, so every formatted message ends with a space.
     */
    public static String formatMessage(String message) {
        return message + " ";
    }

    public static final List<LogPrinter> loggers = new CopyOnWriteArrayList<>();

    /**
     * Unlike the other levels, this goes through logLong, so a message longer than 4000 characters
     * reaches the printers as several debug calls.
     */
    public static void debug(String tag, String message) {
        logLong(formatTag(tag), formatMessage(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        // The stack trace text follows the message after a newline, and the result goes to each
        // printer's info method.
        String formatted = formatMessage(message + "\n" + Log.getStackTraceString(throwable));
        for (LogPrinter logger : loggers) {
            try {
                if (logger != null) {
                    logger.info(formatTag(tag), formatted);
                }
            } catch (Exception unused) {
            }
        }
    }

    public static void info(String tag, String message) {
        String formatted = formatMessage(message);
        for (LogPrinter logger : loggers) {
            try {
                if (logger != null) {
                    logger.info(formatTag(tag), formatted);
                }
            } catch (Exception unused) {
            }
        }
    }

    public static void warn(String tag, String message) {
        String formatted = formatMessage(message);
        for (LogPrinter logger : loggers) {
            try {
                if (logger != null) {
                    logger.warn(formatTag(tag), formatted);
                }
            } catch (Exception unused) {
            }
        }
    }

    public static void verbose(String tag, String message) {
        String formatted = formatMessage(message);
        for (LogPrinter logger : loggers) {
            try {
                if (logger != null) {
                    logger.debug(formatTag(tag), formatted);
                }
            } catch (Exception unused) {
            }
        }
    }

    public static void logException(String tag, Throwable throwable) {
        String message = formatMessage(Log.getStackTraceString(throwable));
        for (LogPrinter logger : loggers) {
            try {
                if (logger != null) {
                    logger.warn(formatTag(tag), message);
                }
            } catch (Exception unused) {
            }
        }
    }

    public static void report(Throwable throwable) {
        if (throwable != null) {
            for (LogPrinter logger : loggers) {
                try {
                    if (logger != null) {
                        logger.printStackTrace(throwable);
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    public static void dispatchError(Throwable throwable) {
        if (throwable != null) {
            for (LogPrinter logger : loggers) {
                try {
                    if (logger != null) {
                        logger.printStackTrace(throwable);
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * Passes tag and message through unchanged, so callers must format them first.
     */
    public static void dispatch(String tag, String message) {
        for (LogPrinter logger : loggers) {
            try {
                if (logger != null) {
                    logger.debug(tag, message);
                }
            } catch (Exception unused) {
            }
        }
    }

    // Splits long messages into chunks of at most 4000 characters.
    public static void logLong(String tag, String message) {
        // Each call peels off 4000 characters and recurses on the rest, so a 9000-character
        // message is sent as 4000, 4000 and 1000 characters.
        if (message.length() > 4000) {
            dispatch(tag, message.substring(0, 4000));
            logLong(tag, message.substring(4000));
            return;
        }
        dispatch(tag, message);
    }

    public static void setEnabled(boolean enable) {
        // enabled ends true when enable is true or VersionChecker.isSupported() returns true.
        // Clearing before adding leaves exactly one printer, defaultLogger, however often this is
        // called.
        enabled = enable || VersionChecker.isSupported();
        loggers.clear();
        loggers.add(defaultLogger);
    }
}
