/*
 * Turns a book file in the app's assets into an RxJava Observable through the injected reader;
 * nothing is read until subscription, and each subscriber triggers its own read.
 */
package com.evlerel.core.data.repository.datasource;

import com.evlerel.anblibrary.anb.AnbBookReader;
import com.evlerel.anblibrary.exceptions.AnbException;
import com.evlerel.anblibrary.model.Book;

import java.io.FileNotFoundException;

import rx.Observable;

public class AssetsBookDataStore {
  private AnbBookReader mBookReader;

  public AssetsBookDataStore(AnbBookReader bookReader) {
    mBookReader = bookReader;
  }
  
  /**
   * Retrieve book {@link Book} from AssetManager.
   */
  public Observable<Book> getBook(String bookFilePath) {
    return Observable.create(subscriber -> {
      try {
        subscriber.onNext(mBookReader.readBookFromAssets(bookFilePath));
        subscriber.onCompleted();
      } catch (FileNotFoundException | AnbException e) {
        subscriber.onError(e);
      }
    });
  }
}
