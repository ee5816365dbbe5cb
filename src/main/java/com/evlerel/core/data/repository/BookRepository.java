/*
 * Loads a book from the assets data store and caches each emitted book in a volatile field, so
 * that getChapterByPath can later resolve chapter paths against it. The caching only happens once
 * something subscribes to getBookFromAssets.
 */
package com.evlerel.core.data.repository;

import com.evlerel.anblibrary.model.Book;
import com.evlerel.anblibrary.model.ChapterItem;
import com.evlerel.core.data.repository.datasource.EvlerelDataStoreFactory;
import com.evlerel.core.domain.repository.IBookRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Reads books through the data stores and remembers the last one loaded, whose chapters
 * getChapterByPath looks up.
 */
@Singleton
public class BookRepository implements IBookRepository {

    private final EvlerelDataStoreFactory mDataStoreFactory;
    private volatile Book mBook;

    @Inject
    public BookRepository(EvlerelDataStoreFactory dataStoreFactory) {
        mDataStoreFactory = dataStoreFactory;
    }

    @Override
    public Observable<Book> getBookFromAssets(String fileName) {
        return mDataStoreFactory.createAssetsBookDataStore()
                .getBook(fileName)
                .doOnNext(book -> mBook = book);
    }

    @Override
    public Observable<ChapterItem> getChapterByPath(String chapterPath) {
        // fromCallable defers the lookup until subscription. If no book has been loaded yet, mBook
        // is null, and the resulting NullPointerException is delivered through onError.
        return Observable.fromCallable(() -> mBook.getTableOfContents().getChapterByPath(chapterPath));
    }
}
