/*
 * Loads a Book by asset file name through IBookRepository.getBookFromAssets. The job and UI
 * schedulers go to the Interactor base class.
 */
package com.evlerel.core.domain.interactors;

import com.evlerel.anblibrary.model.Book;
import com.evlerel.core.domain.repository.IBookRepository;
import com.evlerel.core.viper.Interactor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

import static com.evlerel.core.di.modules.ApplicationModule.JOB;
import static com.evlerel.core.di.modules.ApplicationModule.UI;

public class GetBookFromAssetsInteractor extends Interactor<String, Book> {

    private IBookRepository mBookRepository;

    @Inject
    public GetBookFromAssetsInteractor(@Named(JOB) Scheduler jobScheduler,
                                          @Named(UI) Scheduler uiScheduler,
                                          IBookRepository bookRepository) {
        super(jobScheduler, uiScheduler);
        mBookRepository = bookRepository;
    }

    @Override
    protected Observable<Book> buildObservable(String bookFileName) {
        // The file name is passed unchanged. GetCurrentBookInteractor reaches this through
        // getObservable with the fixed name "book.anb".
        return mBookRepository.getBookFromAssets(bookFileName);
    }

}
