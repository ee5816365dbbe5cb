/*
 * Holds one unpacked book in a fixed folder named book under the cache directory passed in.
 * extractBook first checks that the book file exists, then deletes whatever the folder held,
 * recreates it, and writes every zip entry beneath it, so each call replaces the previous book's
 * files instead of merging with them. A missing book file is reported as AnbFileNotFoundException,
 * and any IOException while reading the archive is rethrown wrapped in AnbException.
 */
package com.evlerel.anblibrary.utils;

import com.evlerel.anblibrary.exceptions.AnbException;
import com.evlerel.anblibrary.exceptions.AnbFileNotFoundException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Keeps the one unpacked book under the cache dir. An .anb is a zip with BookManifest.xml at its
 * root.
 */
public class BookCacheManager {
    static final String EXTRACTED_BOOK_FOLDER = "book";

    private File mExtractedBookDir;

    public BookCacheManager(File anbCacheDir) {
        mExtractedBookDir = new File(anbCacheDir, EXTRACTED_BOOK_FOLDER);
    }

    public File getExtractedBookDir() {
        return mExtractedBookDir;
    }

    /**
     * Empties the extracted-book dir, then unpacks the book into it.
     */
    public void extractBook(File bookFile) {
        if (!bookFile.exists()) {
            throw new AnbFileNotFoundException("Файл книги не найден по пути " + bookFile.getAbsolutePath());
        }
        // Clearing first is what lets a second book's files replace the first's; without it, stale
        // files from the old book would remain next to the new ones.
        deleteRecursively(mExtractedBookDir);
        mExtractedBookDir.mkdirs();
        try (ZipFile zipFile = new ZipFile(bookFile)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(mExtractedBookDir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made here as well, because a zip may list a file such as
                // part/two.html without a separate directory entry before it.
                target.getParentFile().mkdirs();
                try (InputStream input = zipFile.getInputStream(entry);
                     OutputStream output = new FileOutputStream(target)) {
                    AnbUtils.copy(input, output);
                }
            }
        } catch (IOException e) {
            throw new AnbException("Ошибка при распаковке книги " + bookFile.getAbsolutePath(), e);
        }
    }

    /**
     * Deletes the children before the folder itself, because File.delete fails on a non-empty
     * directory. listFiles returns null for a plain file or a missing path, and that ends the
     * recursion.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
