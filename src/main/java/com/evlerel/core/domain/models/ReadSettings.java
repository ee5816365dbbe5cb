/*
 * Holds the reader's display settings and bookmark as one mutable object, read and written through
 * plain setters and getters. The four display fields carry Gson keys, so their JSON names are
 * fontSize, paddingSize, theme and alignment rather than the field names.
 */
package com.evlerel.core.domain.models;

import com.google.gson.annotations.SerializedName;

public class ReadSettings {

    @SerializedName("fontSize")
    private int mFontSize;
    @SerializedName("paddingSize")
    private int mPaddingSize;
    @SerializedName("theme")
    private String mTextTheme;
    @SerializedName("alignment")
    private String mTextAlignment;

    /**
     * The bookmark fields carry no key annotation, unlike the display fields above; in a fresh
     * instance the chapter path is null until set.
     */
    private String mBookmarkChapterTocPath;
    private int mBookmarkScrollPosition;

    public void setFontSize(int fontSize) {
        mFontSize = fontSize;
    }

    /**
     * Returns the int boxed as an Integer, so it is never null; an unset size reads as 0.
     */
    public Integer getFontSize() {
        return mFontSize;
    }

    public void setPaddingSize(int paddingSize) {
        mPaddingSize = paddingSize;
    }

    public Integer getPaddingSize() {
        return mPaddingSize;
    }

    public void setTextTheme(String textTheme) {
        mTextTheme = textTheme;
    }

    public String getTextTheme() {
        return mTextTheme;
    }

    public void setTextAlignment(String textAlignment) {
        mTextAlignment = textAlignment;
    }

    public String getTextAlignment() {
        return mTextAlignment;
    }

    public void setBookmarkChapterTocPath(String bookmarkChapterTocPath) {
        mBookmarkChapterTocPath = bookmarkChapterTocPath;
    }

    public String getBookmarkChapterTocPath() {
        return mBookmarkChapterTocPath;
    }

    public void setBookmarkScrollPosition(int bookmarkScrollPosition) {
        mBookmarkScrollPosition = bookmarkScrollPosition;
    }

    public int getBookmarkScrollPosition() {
        return mBookmarkScrollPosition;
    }
}
