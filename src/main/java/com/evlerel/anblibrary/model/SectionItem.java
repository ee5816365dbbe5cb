/*
 * Branch node of the table of contents: keeps a title, a slug id and its children in insertion
 * order, which may be chapters or nested sections.
 */
package com.evlerel.anblibrary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Класс SectionItem представляет собой раздел из книжного содержания
 */
public class SectionItem implements TocItem {
    private String mTitle;
    private String mUniqueId;
    /**
     * getChildren returns this live list, so TableOfContents and FlatChaptersList see every
     * addition; nothing stops duplicates or null entries.
     */
    private List<TocItem> mChildren;

    public SectionItem(String title, String uniqueId) {
        mTitle = title;
        mUniqueId = uniqueId;
        mChildren = new ArrayList<>();
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getUniqueId() {
        return mUniqueId;
    }

    @Override
    public String getItemType() {
        return TocItem.SECTION_ITEM_TYPE;
    }

    public void addChild(TocItem tocItem) {
        mChildren.add(tocItem);
    }

    public List<TocItem> getChildren() {
        return mChildren;
    }
}
