/*
 * Drives the chapter reading screen: on construction it loads the current book, keeps its
 * flattened chapter list and shows the requested chapter as a local file URL. Read settings load
 * only when restoreReadSettings is called; each settings setter and saveBookmark then changes that
 * one shared ReadSettings object and saves it whole. Chapter moves step one position through the
 * flat list and ask the view to open the neighbouring path. The setters need settings to have
 * arrived first, and the chapter moves need the book to have loaded.
 */
package com.evlerel.core.presentation.mvp.presenters;

import android.os.Handler;

import com.evlerel.anblibrary.model.Book;
import com.evlerel.anblibrary.model.ChapterItem;
import com.evlerel.anblibrary.model.FlatChaptersList;
import com.evlerel.core.di.ReadPresenterComponent;
import com.evlerel.core.domain.interactors.GetCurrentBookInteractor;
import com.evlerel.core.domain.interactors.GetReadSettingsInteractor;
import com.evlerel.core.domain.interactors.SaveReadSettingsInteractor;
import com.evlerel.core.domain.models.ReadSettings;
import com.evlerel.core.presentation.mvp.views.ReadView;
import com.evlerel.core.presentation.utils.DebugUtils;
import com.arellomobile.mvp.InjectViewState;

import java.io.File;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class ReadPresenter extends BasePresenter<ReadView> {

    @Inject
    GetCurrentBookInteractor mGetCurrentBookInteractor;
    @Inject
    GetReadSettingsInteractor mGetReadSettingsInteractor;
    @Inject
    SaveReadSettingsInteractor mSaveReadSettingsInteractor;

    /**
     * Path of the chapter shown, fixed for the presenter's life; used for the lookup, the bookmark
     * and neighbour navigation.
     */
    private String mCurrentChapterPath;
    /**
     * Set once the book loads; null until then.
     */
    private FlatChaptersList mFlatChaptersList;
    private ReadSettings mReadSettings;
    /**
     * Whether this screen should jump to the saved scroll position once settings arrive.
     */
    private boolean mRestoreBookmark;
    /**
     * Guards the jump so it happens at most once, even if settings are loaded again.
     */
    private boolean mScrollPositionIsRestored;


    public ReadPresenter(ReadPresenterComponent readPresenterComponent, String currentChapterPath, boolean restoreBookmark) {
        mCurrentChapterPath = currentChapterPath;
        mRestoreBookmark = restoreBookmark;

        // Injection must come before loadTableOfContents, which reads the injected book
        // interactor.
        readPresenterComponent.inject(this);

        loadTableOfContents();
    }

    private void loadTableOfContents() {
        Subscription getCurrentBookSubscription = mGetCurrentBookInteractor
                .getObservable()
                .subscribe(book -> onBookLoaded(book), throwable -> DebugUtils.showDebugErrorMessage(throwable));
        addSubscription(getCurrentBookSubscription);
    }

    final void onBookLoaded(Book book) {
        // The flattened list is kept so chapter navigation can work by index without the book.
        mFlatChaptersList = book.getTableOfContents().getFlatChaptersList();
        showChapter(book);
    }

    private void showChapter(Book book) {
        // Looks up the chapter by the path given at construction; its file path is resolved
        // against the book's files folder.
        ChapterItem currentChapterItem = book.getTableOfContents().getChapterByPath(mCurrentChapterPath);
        File chapterFile = new File(book.getBookFilesFolder(), currentChapterItem.getFilePath());
        // Prefixes the absolute path with the file scheme so the view can load the chapter HTML
        // from local storage.
        String chapterHtmlFilePath = "file:///" + chapterFile.getAbsolutePath();
        getViewState().showChapter(currentChapterItem.getTitle(), chapterHtmlFilePath);
    }

    public void restoreReadSettings() {
        // Can be called more than once; each emission goes to onReadSettingsLoaded and errors show
        // their localized message.
        Subscription getReadSettingsSubscription = mGetReadSettingsInteractor.execute(new Subscriber<ReadSettings>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getViewState().showError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(ReadSettings readSettings) {
                onReadSettingsLoaded(readSettings);
            }
        });

        addSubscription(getReadSettingsSubscription);
    }

    private void onReadSettingsLoaded(ReadSettings readSettings) {
        // Keeps the loaded object as the single copy that the setters and saveBookmark later
        // change and save.
        mReadSettings = readSettings;
        getViewState().restoreSettings(readSettings);

        if (mRestoreBookmark && !mScrollPositionIsRestored) {
            mScrollPositionIsRestored = true;
            // Read into a local before posting, so the delayed task uses the value at load time
            // even if a later bookmark changes the settings.
            int scrollPosition = mReadSettings.getBookmarkScrollPosition();
            // The scroll is posted 300 ms later on a Handler, after the settings have been pushed
            // to the view state, rather than run at once.
            new Handler().postDelayed(() -> getViewState().restoreScrollPosition(scrollPosition), 300);
        }
    }

    private void saveReadSettings() {
        Subscription saveReadSettingsSubscription = mSaveReadSettingsInteractor
                .execute(mReadSettings, new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });

        addSubscription(saveReadSettingsSubscription);
    }

    public void setFontSize(Integer fontSize) {
        mReadSettings.setFontSize(fontSize);
        saveReadSettings();
    }

    public void setPaddingSize(Integer paddingSize) {
        mReadSettings.setPaddingSize(paddingSize);
        saveReadSettings();
    }

    public void setTextTheme(String textTheme) {
        mReadSettings.setTextTheme(textTheme);
        saveReadSettings();
    }

    public void setTextAlignment(String textAlignment) {
        mReadSettings.setTextAlignment(textAlignment);
        saveReadSettings();
    }

    public void showSearchInput() {
        getViewState().showSearchInput();
    }

    public void hideSearchInput() {
        getViewState().hideSearchInput();
    }

    public void showSearchNavigation() {
        getViewState().showSearchNavigation();
    }

    public void hideSearchNavigation() {
        getViewState().hideSearchNavigation();
    }

    public void showChapterNavigation() {
        getViewState().showChapterNavigation();
    }

    public void showFootnote(String content) {
        getViewState().showFootnote(content);
    }

    public void hideFootnote() {
        getViewState().hideFootnote();
    }

    public void saveBookmark(int scrollTopOffset) {
        // Skipped while settings are not loaded, so no bookmark is saved before
        // restoreReadSettings delivers.
        if (mReadSettings != null) {
            mReadSettings.setBookmarkChapterTocPath(mCurrentChapterPath);
            mReadSettings.setBookmarkScrollPosition(scrollTopOffset);
            saveReadSettings();
        }
    }

    public void openPreviousChapter() {
        openChapter(false);
    }

    public void openNextChapter() {
        openChapter(true);
    }

    private void openChapter(boolean isNext) {
        // Finds the current position and steps by one; for example, position 4 gives 5 for next
        // and 3 for previous.
        int currentChapterPosition = mFlatChaptersList.indexOfChapter(mCurrentChapterPath);
        int newChapterPosition = currentChapterPosition + (isNext ? 1 : -1);
        String newChapterPath = mFlatChaptersList.getChapterPathByPosition(newChapterPosition);
        getViewState().openChapter(newChapterPath);
    }

    public void closeChapterNavigation() {
        getViewState().closeChapterNavigation();
    }
}
