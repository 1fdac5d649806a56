package com.kwai.network.core;

import android.util.Log;

import com.kwai.network.library.crash.model.message.JavaExceptionMessage;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Keeps each reported throwable, sampled at the config's rate, as a crash log in its log dir, with
 * the reporter's extra info, and hands it to the config's handler.
 */
public class CrashMonitor {
    // The crash type given for a Java throwable.
    static final int JAVA_CRASH = 1;

    /**
     * Volatile, so report sees the latest init from any thread.
     */
    static volatile CrashConfig config;

    public static void init(CrashConfig crashConfig) {
        config = crashConfig;
    }

    public static void report(Throwable t) {
        // Read once into a local, so one report uses a single config throughout.
        CrashConfig c = config;
        // No config or no log dir drops the report; a draw at or above sampleRate drops it too.
        if (c == null || c.builder.logDir == null || RandomUtil.random.nextDouble() >= c.builder.sampleRate) {
            return;
        }
        JavaExceptionMessage message = new JavaExceptionMessage();
        message.crashDetail = Log.getStackTraceString(t);
        message.customMsg = new JSONObject(c.builder.reporter.buildExtraInfo(JAVA_CRASH)).toString();
        try {
            // A random UUID name keeps each log file distinct.
            CrashFileUtils.writeFile(new File(c.builder.logDir, UUID.randomUUID() + ".log"), message.toString());
        } catch (IOException e) {
            AdLog.report(e);
        }
        // The handler is called whether or not the file was written.
        c.builder.handler.onCrash(JAVA_CRASH, message);
    }
}
