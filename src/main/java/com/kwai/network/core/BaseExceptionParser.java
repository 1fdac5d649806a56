package com.kwai.network.core;

import com.kwai.network.library.crash.model.message.ExceptionMessage;

import java.io.File;
import java.io.IOException;

public abstract class BaseExceptionParser {
    public String errorInfo = "";
    public Object processor;

    public abstract ExceptionMessage parse(File logFile, File traceFile, File originFile, String dropboxEntry);

    /**
     * Appends the thread traces kept beside a crash to its detail.
     */
    public void parseTraceFile(File traceFile, ExceptionMessage message) throws IOException {
        // A missing trace file leaves crashDetail unchanged; otherwise the trace text is added
        // after a newline.
        if (traceFile.exists()) {
            message.crashDetail = message.crashDetail + "\n" + FileHelper.readFileToString(traceFile);
        }
    }

    /**
     * A Java crash has no native dump to read.
     */
    public void parseDumpFile(File dumpFile, ExceptionMessage message) {
    }
}
