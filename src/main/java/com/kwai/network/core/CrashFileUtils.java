/*
 * Static helpers for crash files: deriving a key from a name, writing text as UTF-8, and preparing
 * a move target.
 */
package com.kwai.network.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CrashFileUtils {
    /**
     * A crash file's name without its extension.
     */
    public static String getFileKey(String fileName) {
        // The last dot counts, so "a.b.log" gives "a.b"; a name without a dot is returned whole.
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? fileName : fileName.substring(0, dot);
    }

    public static void writeFile(File file, String text) throws IOException {
        // Files.write creates the file or truncates an existing one.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Clears the place a file is moved to.
     */
    public static void prepareTarget(File target, File source) {
        if (target.exists()) {
            target.delete();
        }
        // Missing parent directories are created so the moved file has a place to land.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
    }
}
