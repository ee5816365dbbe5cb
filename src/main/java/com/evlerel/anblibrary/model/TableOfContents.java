/*
 * Root of a book's table of contents. It holds a hidden main section and maps each registered item
 * to a slash-separated path of unique ids, such as main/part-one/intro. Items are registered
 * through addChild, which walks the item's subtree as it is at that moment, so a section must be
 * complete before it is added. Path lookups scan the map, and the flat chapter list is built
 * lazily on the first request and then cached.
 */
package com.evlerel.anblibrary.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TableOfContents {
    public final static String MAIN_SECTION_TITLE = "";
    public final static String MAIN_SECTION_UNIQUE_ID = "main";
    public final static String PATH_DELIMITER = "/";

    private SectionItem mMainSection;
    /**
     * Keyed by object identity, since neither item class overrides equals or hashCode. The
     * LinkedHashMap keeps insertion order, so when two items share a path, getItemByPath returns
     * the one added first.
     */
    private HashMap<TocItem, String> mItemsPaths;
    /**
     * Null until getFlatChaptersList is first called.
     */
    private FlatChaptersList mFlatChaptersList;

    public TableOfContents() {
        mMainSection = new SectionItem(MAIN_SECTION_TITLE, MAIN_SECTION_UNIQUE_ID);
        mItemsPaths = new LinkedHashMap<>();
    }

    public void addChild(TocItem tocItem) {
        mMainSection.addChild(tocItem);
        addToPathsList(tocItem, MAIN_SECTION_UNIQUE_ID);
    }

    private void addToPathsList(TocItem targetTocItem, String parentPath) {
        // A chapter with id intro inside section part-one gets main/part-one/intro, because the
        // top-level call passes main as the parent path.
        String itemPath = parentPath + PATH_DELIMITER + targetTocItem.getUniqueId();
        mItemsPaths.put(targetTocItem, itemPath);
        if (targetTocItem.getItemType().equals(TocItem.SECTION_ITEM_TYPE)) {
            SectionItem sectionItem = (SectionItem) targetTocItem;
            List<TocItem> childItems = sectionItem.getChildren();
            for (int i = 0; i < childItems.size(); i++) {
                TocItem childTocItem = childItems.get(i);
                addToPathsList(childTocItem, itemPath);
            }
        }
    }

    public SectionItem getMainSection() {
        return mMainSection;
    }

    /**
     * Throws ClassCastException if the path names a chapter; an unknown path returns null, because
     * casting null succeeds.
     */
    public SectionItem getSectionByPath(String sectionPath) throws IllegalArgumentException {
        return (SectionItem) getItemByPath(sectionPath);
    }

    public ChapterItem getChapterByPath(String chapterPath) throws IllegalArgumentException {
        return (ChapterItem) getItemByPath(chapterPath);
    }

    /**
     * Scans every registered item in insertion order and returns null when no path matches.
     */
    private TocItem getItemByPath(String itemPath) {
        for (Map.Entry<TocItem, String> entry : mItemsPaths.entrySet()) {
            if (entry.getValue().equals(itemPath)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public String getPathByItem(TocItem tocItem) {
        return mItemsPaths.get(tocItem);
    }

    /**
     * Built once from the current tree, so chapters registered after the first call are missing
     * from the cached list.
     */
    public FlatChaptersList getFlatChaptersList() {
        if (mFlatChaptersList != null) {
            return mFlatChaptersList;
        } else {
            mFlatChaptersList = new FlatChaptersList(this);
        }
        return mFlatChaptersList;
    }
}
