/*
 * Copies a directory tree into a target directory by recursion, overwriting files of the same
 * name. Files already in the target but not in the source stay where they are.
 */
package com.kwai.network.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileCopier {
    public static void copyDirectory(File from, File to) throws IOException {
        File[] files = from.listFiles();
        // listFiles returns null when from is not a directory or cannot be read.
        if (files == null) {
            throw new IOException("cannot list " + from);
        }
        // If mkdirs fails, the Files.copy that follows throws an IOException.
        to.mkdirs();
        for (File file : files) {
            if (file.isDirectory()) {
                copyDirectory(file, new File(to, file.getName()));
            } else {
                Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
