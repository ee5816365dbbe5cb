/*
 * Wraps a private SharedPreferences file named read_settings, with a getter and a setter for each
 * reading setting: font size, padding, text theme, text alignment, and a bookmark made of a
 * chapter path plus a scroll position. Each getter supplies a default when its key is unset, and
 * each setter saves with apply. Every instance opens the same named file, so a value written
 * through one instance is seen by the others.
 */
package com.evlerel.core.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * Reading settings and the bookmark. Sizes are in px and the theme and alignment carry the names
 * the page scripts take.
 */
public class ReadPreferences {

    private static final String PREFERENCES_NAME = "read_settings";
    private static final String FONT_SIZE = "font_size";
    private static final String PADDING_SIZE = "padding_size";
    private static final String TEXT_THEME = "text_theme";
    private static final String TEXT_ALIGNMENT = "text_alignment";
    private static final String BOOKMARK_CHAPTER_TOC_PATH = "bookmark_chapter_toc_path";
    private static final String BOOKMARK_SCROLL_POSITION = "bookmark_scroll_position";

    /**
     * Defaults are used until a setter stores a value: font 18, padding 16, theme white, alignment
     * normal. When a test stores only the font and the theme, the page still receives padding 16
     * and alignment normal.
     */
    private static final int DEFAULT_FONT_SIZE = 18;
    private static final int DEFAULT_PADDING_SIZE = 16;
    private static final String DEFAULT_TEXT_THEME = "white";
    private static final String DEFAULT_TEXT_ALIGNMENT = "normal";

    private final SharedPreferences mPreferences;

    @Inject
    public ReadPreferences(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public int getFontSize() {
        return mPreferences.getInt(FONT_SIZE, DEFAULT_FONT_SIZE);
    }

    public void setFontSize(int fontSize) {
        mPreferences.edit().putInt(FONT_SIZE, fontSize).apply();
    }

    public int getPaddingSize() {
        return mPreferences.getInt(PADDING_SIZE, DEFAULT_PADDING_SIZE);
    }

    public void setPaddingSize(int paddingSize) {
        mPreferences.edit().putInt(PADDING_SIZE, paddingSize).apply();
    }

    public String getTextTheme() {
        return mPreferences.getString(TEXT_THEME, DEFAULT_TEXT_THEME);
    }

    public void setTextTheme(String textTheme) {
        mPreferences.edit().putString(TEXT_THEME, textTheme).apply();
    }

    public String getTextAlignment() {
        return mPreferences.getString(TEXT_ALIGNMENT, DEFAULT_TEXT_ALIGNMENT);
    }

    public void setTextAlignment(String textAlignment) {
        mPreferences.edit().putString(TEXT_ALIGNMENT, textAlignment).apply();
    }

    public String getBookmarkChapterTocPath() {
        // Returns null when no bookmark has been saved, which lets callers tell an absent bookmark
        // from a stored path.
        return mPreferences.getString(BOOKMARK_CHAPTER_TOC_PATH, null);
    }

    public void setBookmarkChapterTocPath(String bookmarkChapterTocPath) {
        mPreferences.edit().putString(BOOKMARK_CHAPTER_TOC_PATH, bookmarkChapterTocPath).apply();
    }

    public int getBookmarkScrollPosition() {
        // Defaults to 0, the top of the page, when no position is stored.
        return mPreferences.getInt(BOOKMARK_SCROLL_POSITION, 0);
    }

    public void setBookmarkScrollPosition(int bookmarkScrollPosition) {
        mPreferences.edit().putInt(BOOKMARK_SCROLL_POSITION, bookmarkScrollPosition).apply();
    }
}
