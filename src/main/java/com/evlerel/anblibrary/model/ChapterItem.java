/*
 * Leaf entry of a table of contents: a chapter's title, its slug id and the file it points to,
 * reported as the chapter item type so callers can tell it from a section.
 */
package com.evlerel.anblibrary.model;

public class ChapterItem implements TocItem {
    private String mTitle;
    private String mFilePath;
    private String mUniqueId;

    /**
     * The href argument becomes the file path; the parser passes the chapter element's file
     * attribute here.
     */
    public ChapterItem(String title, String uniqueId, String href) {
        mTitle = title;
        mUniqueId = uniqueId;
        mFilePath = href;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getItemType() {
        return TocItem.CHAPTER_ITEM_TYPE;
    }

    @Override
    public String getUniqueId() {
        return mUniqueId;
    }

    public String getFilePath() {
        return mFilePath;
    }
}
