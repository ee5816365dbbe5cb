/*
 * Shared names: the cache subfolder and the book file extension.
 */
package com.evlerel.anblibrary.anb;

public class ANBConstants {

    public static final String ANB_CACHE_FOLDER = "anb-cache/";
    public static final String BOOK_FILE_EXTENSION = ".anb";

}
