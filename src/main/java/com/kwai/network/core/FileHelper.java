/*
 * Reads a whole file into memory and decodes it as UTF-8; bytes that are not valid UTF-8 become
 * replacement characters.
 */
package com.kwai.network.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileHelper {
    public static String readFileToString(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
