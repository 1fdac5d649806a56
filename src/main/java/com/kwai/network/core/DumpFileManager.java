/*
 * Gathers .dump files from dumpDir, hands them to a subclass's processDumps, and then waits a
 * bounded time for that work. copyDumpFile separately mirrors a dump's grandparent directory into
 * the static sharedDumpDir, shared by all instances.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class DumpFileManager {

    public static final String sessionId = UUID.randomUUID().toString();

    public File dumpDir;

    public File outputDir;

    public File tempDir;

    public File archiveDir;

    public File historyDir;

    public static File sharedDumpDir;

    public DumpHandler handler;

    public DumpUploader uploader;

    public AtomicInteger counter = new AtomicInteger();

    public void collectDumps() {
        File[] dumps = dumpDir.listFiles(
                new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        return file.getName().endsWith(".dump");
                    }
                });
        // Dumps are processed only when more than two are present. A missing or unlistable
        // directory yields null, which skips the work.
        if (dumps != null && dumps.length > 2) {
            // The latch is sized to one count per file. await gives up after 5 seconds either way,
            // so collectDumps returns even if processing is unfinished; an interrupt is logged.
            CountDownLatch countDownLatch = new CountDownLatch(dumps.length);
            processDumps(dumps, countDownLatch);
            try {
                countDownLatch.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                AdLog.dispatchError(e);
            }
        }
    }

    public void copyDumpFile(File dump) {
        if (sharedDumpDir == null) {
            return;
        }

        if (!sharedDumpDir.exists()) {
            sharedDumpDir.mkdirs();
        }

        try {
            // Copies the dump's grandparent directory, not just the file, into sharedDumpDir. An
            // IOException is logged and otherwise ignored.
            FileCopier.copyDirectory(dump.getParentFile().getParentFile(), sharedDumpDir);
        } catch (IOException e) {
            AdLog.dispatchError(e);
        }
    }

    public abstract void processDumps(@NonNull File[] dumps, @Nullable CountDownLatch countDownLatch);
}
