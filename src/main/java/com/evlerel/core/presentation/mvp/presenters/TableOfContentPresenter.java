/*
 * Shows one level of a book's table of contents and sends taps to chapter or section screens. The
 * constructor fixes the section path, injects the interactors, then subscribes to the current
 * book. When the book arrives, showTableOfContent resolves the section and pushes its children to
 * the view state. openTocItem reads the section and contents set in that callback, so it needs the
 * book to have loaded first. openBookmark runs its own subscription and either navigates or
 * reports an error.
 */
package com.evlerel.core.presentation.mvp.presenters;

import com.evlerel.anblibrary.model.Book;
import com.evlerel.anblibrary.model.SectionItem;
import com.evlerel.anblibrary.model.TableOfContents;
import com.evlerel.anblibrary.model.TocItem;
import com.evlerel.core.di.TableOfContentPresenterComponent;
import com.evlerel.core.domain.interactors.GetCurrentBookInteractor;
import com.evlerel.core.domain.interactors.GetReadSettingsInteractor;
import com.evlerel.core.domain.models.ReadSettings;
import com.evlerel.core.presentation.mvp.views.TableOfContentView;
import com.evlerel.core.presentation.utils.DebugUtils;
import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

import rx.Subscription;

@InjectViewState
public class TableOfContentPresenter extends BasePresenter<TableOfContentView> {
    private TableOfContents mTableOfContents;
    private SectionItem mCurrentSection;
    private String mCurrentSectionPath;

    @Inject GetCurrentBookInteractor mGetCurrentBookInteractor;
    @Inject GetReadSettingsInteractor mGetReadSettingsInteractor;

    public TableOfContentPresenter(TableOfContentPresenterComponent tableOfContentPresenterComponent, String itemPath) {
        // A null path means the root, and the main section's id doubles as its path, which
        // isMainSection later compares against.
        mCurrentSectionPath = itemPath == null ? TableOfContents.MAIN_SECTION_UNIQUE_ID : itemPath; //if item path not exists = MAIN section
        // Injection must come before loadSectionChildItems, which reads the injected interactor.
        tableOfContentPresenterComponent.inject(this);
        loadSectionChildItems();
    }

    private void loadSectionChildItems() {
        final Subscription getCurrentBookSubscription = mGetCurrentBookInteractor.getObservable()
                .subscribe(this::showTableOfContent, DebugUtils::showDebugErrorMessage);
        // Errors go only to DebugUtils, so on a failed load the view receives no call.
        addSubscription(getCurrentBookSubscription);
    }

    final void showTableOfContent(Book book) {
        mTableOfContents = book.getTableOfContents();
        mCurrentSection = isMainSection() ? mTableOfContents.getMainSection() : mTableOfContents.getSectionByPath(mCurrentSectionPath);
        getViewState().showTableOfContent(mCurrentSection.getChildren());
    }

    public void openTocItem(int position) {
        // position indexes the same child list that was sent to the view, so it must be within
        // that list's range.
        final TocItem tocItem = mCurrentSection.getChildren().get(position);
        String tocPath = mTableOfContents.getPathByItem(tocItem);
        // Only the chapter type opens a chapter screen; every other item type is treated as a
        // nested section.
        if (tocItem.getItemType().equals(TocItem.CHAPTER_ITEM_TYPE)) {
            getViewState().openChapterScreen(tocPath);
        }
        else {
            getViewState().openSectionScreen(tocPath);
        }
    }

    private boolean isMainSection() {
        return mCurrentSectionPath.equals(TableOfContents.MAIN_SECTION_UNIQUE_ID);
    }

    public void openBookmark() {
        final Subscription getReadSettingsSubscription = mGetReadSettingsInteractor.getObservable()
                .subscribe(this::onReadSettingsLoaded, DebugUtils::showDebugErrorMessage);
        addSubscription(getReadSettingsSubscription);
    }

    final void onReadSettingsLoaded(ReadSettings readSettings) {
        // A null bookmark path shows a fixed error message instead of navigating.
        if(readSettings.getBookmarkChapterTocPath() != null) {
            getViewState().openBookmark(readSettings.getBookmarkChapterTocPath());
        }
        else {
            getViewState().showError("Закладка не найдена");
        }
    }
}
