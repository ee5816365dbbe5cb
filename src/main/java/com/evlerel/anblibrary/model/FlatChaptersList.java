/*
 * Flattens a table of contents into the depth-first order of its chapter paths, so a reader can
 * move between chapters by index. The constructor walks the tree once, and later changes to the
 * table are not reflected. Paths come from TableOfContents.getPathByItem, so a chapter appears
 * with its path only if it was registered there.
 */
package com.evlerel.anblibrary.model;

import java.util.ArrayList;
import java.util.List;

public class FlatChaptersList {
    private List<String> mAllChaptersPaths;
    private TableOfContents mTableOfContents;

    public FlatChaptersList(TableOfContents tableOfContents) {
        mAllChaptersPaths = new ArrayList<>();
        mTableOfContents = tableOfContents;

        addAllTocItemsToList(mTableOfContents.getMainSection());
    }

    private void addAllTocItemsToList(SectionItem section) {
        List<TocItem> sectionChildItems = section.getChildren();
        for (int i = 0; i < sectionChildItems.size(); i++) {
            TocItem tocItem = sectionChildItems.get(i);
            // Sections are descended into in place, so their chapters appear between their
            // neighbours: main holding c1, s1 with c2, then c3 yields c1, c2, c3.
            if (tocItem.getItemType().equals(tocItem.SECTION_ITEM_TYPE)) {
                addAllTocItemsToList((SectionItem) tocItem);
            } else {
                // getPathByItem yields null for an item missing from the paths map, and that null
                // is stored as is.
                mAllChaptersPaths.add(mTableOfContents.getPathByItem(tocItem));
            }
        }
    }

    /**
     * Linear search that returns the first match, or -1 when the path is absent; a null
     * chapterPath throws NullPointerException.
     */
    public int indexOfChapter(String chapterPath) {
        int chapterIndex = -1;
        for (int i = 0; i < mAllChaptersPaths.size(); i++) {
            if (chapterPath.equals(mAllChaptersPaths.get(i))) {
                chapterIndex = i;
                break;
            }
        }
        return chapterIndex;
    }

    /**
     * Returns null instead of throwing for any position outside 0 to size-1, such as -1 or size.
     */
    public String getChapterPathByPosition(int position) {
        boolean isIndexOutOfBounds = (position < 0 || position >= mAllChaptersPaths.size());
        return isIndexOutOfBounds ? null : mAllChaptersPaths.get(position);
    }
}
