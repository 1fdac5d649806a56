/*
 * Builds an ExceptionMessage from a captured crash log. It reads the log text and parses it as
 * JSON into a JavaExceptionMessage, using an empty message when the file cannot be read. It then
 * sets logId, merges the trace and dump files, writes the serialized message back to the log,
 * moves the log to originFile's path and reads a .minfo file named after dropboxEntry. Failures
 * are appended to errorInfo rather than thrown, and are added to errorMessage at the end.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwai.network.library.crash.model.message.ExceptionMessage;
import com.kwai.network.library.crash.model.message.JavaExceptionMessage;

import java.io.File;

import org.json.JSONObject;

/**
 * 捕获到的异常信息解析
 */
public final class ExceptionMessageParser extends BaseExceptionParser {

    @Override
    public ExceptionMessage parse(@NonNull final File logFile, final File traceFile, final File originFile,
                                  final String dropboxEntry) {
        String exceptionMessageStr = null;
        try {
            exceptionMessageStr = FileHelper.readFileToString(logFile);
        } catch (Exception e) {
            errorInfo += e + "\n";
        }


        // If parseJson throws, the partly filled message is kept, because it was assigned before
        // parsing.
        ExceptionMessage exceptionMessage = null;
        if (exceptionMessageStr != null) {
            try {
                exceptionMessage = new JavaExceptionMessage();
                exceptionMessage.parseJson(new JSONObject(exceptionMessageStr));
            } catch (Exception e) {
                errorInfo += e + "\n";
            }
        }

        if (exceptionMessage == null) {
            exceptionMessage = new JavaExceptionMessage();
            if (!TextUtils.isEmpty(exceptionMessageStr)) {
                exceptionMessage.crashDetail = exceptionMessageStr;
            }
        }

        // All remaining steps share one try, so a failure skips every step after it. For example,
        // a failing parseTraceFile leaves the log neither rewritten nor moved.
        try {

            exceptionMessage.logId = CrashFileUtils.getFileKey(logFile.getName());

            JavaCrashProcessor processorInterface = (JavaCrashProcessor) this.processor;
            exceptionMessage.toString();

            parseTraceFile(traceFile, exceptionMessage);
            parseDumpFile(originFile, exceptionMessage);

            CrashFileUtils.writeFile(logFile, exceptionMessage.toString());

            // The log is renamed onto originFile's path only after the merged message has been
            // written into it.
            CrashFileUtils.prepareTarget(originFile, logFile);
            logFile.renameTo(originFile);

            exceptionMessage.minfoContent = FileHelper.readFileToString(new File(dropboxEntry + ".minfo"));
        } catch (Throwable e) {
            errorInfo += e + "\n";
            AdLog.dispatchError(e);
        }

        // errorInfo is the inherited field that each catch above appends to.
        if (!TextUtils.isEmpty(errorInfo)) {
            exceptionMessage.errorMessage = exceptionMessage.errorMessage + errorInfo;
        }

        return exceptionMessage;
    }
}
