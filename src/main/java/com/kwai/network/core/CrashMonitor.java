package com.kwai.network.core;

import android.util.Log;

import com.kwai.network.library.crash.model.message.JavaExceptionMessage;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Keeps each reported throwable, sampled at the config's rate, as a crash log in its log dir.
 */
public class CrashMonitor {
    static volatile CrashConfig config;

    public static void init(CrashConfig crashConfig) {
        config = crashConfig;
    }

    public static void report(Throwable t) {
        CrashConfig c = config;
        if (c == null || c.builder.logDir == null || RandomUtil.random.nextDouble() >= c.builder.sampleRate) {
            return;
        }
        JavaExceptionMessage message = new JavaExceptionMessage();
        message.crashDetail = Log.getStackTraceString(t);
        try {
            CrashFileUtils.writeFile(new File(c.builder.logDir, UUID.randomUUID() + ".log"), message.toString());
        } catch (IOException e) {
            AdLog.report(e);
        }
    }
}
