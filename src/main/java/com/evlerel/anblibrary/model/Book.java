/*
 * Mutable holder of a loaded book. It has the same title, cover, description, language and author
 * fields as BookManifest, but holds the parsed TableOfContents in place of its file name, plus a
 * folder for the book's files. Every field starts null and is set only through its setter, with no
 * validation.
 */
package com.evlerel.anblibrary.model;

import java.io.File;
import java.util.List;

/**
 * Класс Book содержит всю информацию о книге
 */
public class Book {
    private String mTitle;
    private String mCoverImageFileName;
    private String mDescription;
    private String mLanguage;
    /**
     * The chapter list used for stepping through chapters is built and cached by TableOfContents
     * itself, so the book keeps only this reference.
     */
    private TableOfContents mTableOfContents;
    /**
     * Stored by reference, so later changes to the list passed to setAuthors show through
     * getAuthors.
     */
    private List<Author> mAuthors;
    private File mBookFilesFolder;

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setBookFilesFolder(File bookFilesFolder) {
        mBookFilesFolder = bookFilesFolder;
    }

    public File getBookFilesFolder() {
        return mBookFilesFolder;
    }

    public void setCoverImageFileName(String coverImageFileName) {
        mCoverImageFileName = coverImageFileName;
    }

    public String getCoverImageFileName() {
        return mCoverImageFileName;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setAuthors(List<Author> authors) {
        mAuthors = authors;
    }

    public List<Author> getAuthors() {
        return mAuthors;
    }

    public void setTableOfContents(TableOfContents tableOfContents) {
        mTableOfContents = tableOfContents;
    }

    public TableOfContents getTableOfContents() {
        return mTableOfContents;
    }
}
