/*
 * Reads a file into a string through a copy loop that BookCacheManager and AssetsFileExtractor
 * also use to move bytes between streams.
 */
package com.evlerel.anblibrary.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AnbUtils {

    /**
     * Reads the whole file at the path as UTF-8 text.
     */
    public String readTextFile(String filePath) throws IOException {
        try (InputStream input = new FileInputStream(filePath)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            copy(input, output);
            return output.toString("UTF-8");
        }
    }

    /**
     * Copies in 8192-byte chunks until read returns -1. It neither flushes nor closes either
     * stream, so the callers own both and close them in their try-with-resources blocks.
     */
    static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        for (int count; (count = input.read(buffer)) != -1; ) {
            output.write(buffer, 0, count);
        }
    }
}
