/*
 * Serializable record of what a book's manifest XML declares, filled in by BookManifestXmlParser:
 * title, an optional cover file name, description, language, author list and the name of the
 * table-of-contents file. Setters store values as given and getters return them unchanged.
 */
package com.evlerel.anblibrary.model;

import java.io.Serializable;
import java.util.List;

public class BookManifest implements Serializable {
	/**
	 * Public constant; nothing in this class applies it, so mLanguage stays null until setLanguage
	 * is called.
	 */
	public static final String DEFAULT_LANGUAGE = "en";
	private static final long serialVersionUID = -2437262888962149444L;
	private String mTitle;
	/**
	 * The parser sets this to null when the cover tag is missing, while a missing title,
	 * description, language or toc tag makes it throw instead.
	 */
	private String mCoverImageFileName;
	private String mDescription;
	private String mLanguage;
	private List<Author> mAuthors;
	/**
	 * Taken from the text of the manifest's toc tag.
	 */
	private String mTableOfContentFileName;

	public void setTitle(String title) {
		mTitle = title;
	}

	public String getTitle() {
		return mTitle;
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

	public void setTableOfContentFileName(String tableOfContentFileName) {
		mTableOfContentFileName = tableOfContentFileName;
	}

	public String getTableOfContentFileName() {
		return mTableOfContentFileName;
	}
}
