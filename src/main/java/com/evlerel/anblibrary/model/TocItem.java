package com.evlerel.anblibrary.model;

import java.io.Serializable;

/**
 * Common contract for table-of-contents nodes; getItemType returns one of the two constants so
 * callers can branch and cast.
 */
public interface TocItem extends Serializable {
    public final static String SECTION_ITEM_TYPE = "section";
    public final static String CHAPTER_ITEM_TYPE = "chapter";

    String getTitle();

    String getUniqueId();

    String getItemType();
}
