/*
 * Loads the fixed book asset "book.anb" by delegating to an inner GetBookFromAssetsInteractor
 * built with the same schedulers and repository. The interactor takes no input.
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

public class GetCurrentBookInteractor extends Interactor<Void, Book> {

    private GetBookFromAssetsInteractor mGetBookFromAssetsInteractor;

    @Inject
    public GetCurrentBookInteractor(@Named(JOB) Scheduler jobScheduler,
                                    @Named(UI) Scheduler uiScheduler,
                                    IBookRepository bookRepository) {
        super(jobScheduler, uiScheduler);
        // The inner interactor is built directly rather than injected, so it shares these
        // schedulers and this repository. Any change to GetBookFromAssetsInteractor's constructor
        // must be mirrored here.
        mGetBookFromAssetsInteractor = new GetBookFromAssetsInteractor(jobScheduler, uiScheduler, bookRepository);
    }

    @Override
    protected Observable<Book> buildObservable(Void unused) {
        // Returns the inner interactor's observable for the fixed file name. This string is the
        // only place that chooses which asset is read.
        return mGetBookFromAssetsInteractor.getObservable("book.anb");
    }

}
