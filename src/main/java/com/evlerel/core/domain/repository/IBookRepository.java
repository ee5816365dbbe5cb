/*
 * Declares RxJava sources for a whole book read from an asset file and for one chapter found by
 * its path.
 */
package com.evlerel.core.domain.repository;

import com.evlerel.anblibrary.model.Book;
import com.evlerel.anblibrary.model.ChapterItem;

import rx.Observable;

public interface IBookRepository {

    Observable<Book> getBookFromAssets(String fileName);

    Observable<ChapterItem> getChapterByPath(String chapterPath);

}
