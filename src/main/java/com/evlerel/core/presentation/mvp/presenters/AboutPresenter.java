/*
 * Loads the book stored in the asset book.anb as soon as the presenter is built, then passes its
 * title and description to the view state. Load errors go to DebugUtils instead of the view.
 */
package com.evlerel.core.presentation.mvp.presenters;

import com.evlerel.anblibrary.model.Book;
import com.evlerel.core.di.AboutPresenterComponent;
import com.evlerel.core.domain.interactors.GetBookFromAssetsInteractor;
import com.evlerel.core.presentation.mvp.views.AboutView;
import com.evlerel.core.presentation.utils.DebugUtils;
import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

@InjectViewState
public class AboutPresenter extends BasePresenter<AboutView> {

    @Inject
    GetBookFromAssetsInteractor mGetBookFromAssetsInteractor;

    public AboutPresenter(AboutPresenterComponent aboutPresenterComponent) {
        // Must run before showBookInfo, because that call reads the injected interactor field.
        aboutPresenterComponent.inject(this);

        showBookInfo();
    }

    private void showBookInfo() {
        addSubscription(mGetBookFromAssetsInteractor
                .getObservable("book.anb")
                .subscribe(book -> onBookLoaded(book), throwable -> DebugUtils.showDebugErrorMessage(throwable)));
    }

    final void onBookLoaded(Book book) {
        getViewState().showBookInfo(book.getTitle(), book.getDescription());
    }
}
