/*
 * Exercises the domain interactors against the repositories of the running application's
 * component. Schedulers.immediate is passed as both scheduler arguments, so toBlocking().single()
 * returns on the test thread. The settings tests write through a save interactor and read back
 * through a get interactor, so both must share one preferences store. The last test builds its own
 * Interactor on two named single-thread executors to check which thread runs the work and which
 * delivers the result.
 */
package com.evlerel.core.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlerel.anblibrary.model.Book;
import com.evlerel.anblibrary.model.ChapterItem;
import com.evlerel.core.EvlerelApplication;
import com.evlerel.core.di.ApplicationComponent;
import com.evlerel.core.domain.interactors.GetAppSettingsInteractor;
import com.evlerel.core.domain.interactors.GetArticleByUniqueIdInteractor;
import com.evlerel.core.domain.interactors.GetReadSettingsInteractor;
import com.evlerel.core.domain.interactors.SaveAppSettingsInteractor;
import com.evlerel.core.domain.interactors.SaveReadSettingsInteractor;
import com.evlerel.core.domain.models.AppSettings;
import com.evlerel.core.domain.models.ReadSettings;
import com.evlerel.core.viper.Interactor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

/**
 * The domain calls, through the application's component, on schedulers that run at once.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractorsTest {

    private final ApplicationComponent mComponent = EvlerelApplication.component();
    /**
     * Passed as both the job and the UI scheduler, so subscribing and delivery happen
     * synchronously on the calling thread.
     */
    private final Scheduler mNow = Schedulers.immediate();

    @Test
    public void appSettingsAreSavedAndReadBack() {
        GetAppSettingsInteractor get = new GetAppSettingsInteractor(mNow, mNow, mComponent.getAppPreferences());
        // With nothing saved yet, the status bar defaults to hidden.
        assertFalse(get.getObservable().toBlocking().single().isShowStatusBar());

        AppSettings settings = new AppSettings();
        settings.setShowStatusBar(true);
        // single() blocks until the save observable emits exactly one item, so the value is stored
        // before the next read.
        new SaveAppSettingsInteractor(mNow, mNow, mComponent.getAppPreferences()).getObservable(settings).toBlocking().single();

        assertTrue(get.getObservable().toBlocking().single().isShowStatusBar());
    }

    @Test
    public void aChapterIsFoundByItsTableOfContentsPath() {
        TestSubscriber<Book> book = new TestSubscriber<>();
        // Reads the book into the repository before the lookup. The subscriber checks that loading
        // emits one book and then completes.
        mComponent.getBookRepository().getBookFromAssets("book.anb").subscribe(book);
        book.assertValueCount(1);
        book.assertCompleted();
        GetArticleByUniqueIdInteractor interactor = new GetArticleByUniqueIdInteractor(mNow, mNow, mComponent.getBookRepository());

        // The path chains table-of-contents ids from the root down to the chapter, here through a
        // section and a subsection.
        ChapterItem chapter = interactor.getObservable("main/chast-vtoraya/priloyoenie/zapiski-sadovnika").toBlocking().single();

        assertEquals("Записки садовника", chapter.getTitle());
        assertEquals("chapters/notes.html", chapter.getFilePath());
    }

    @Test
    public void readSettingsAreSavedAndReadBackWithNoBookmarkAsNull() {
        GetReadSettingsInteractor get = new GetReadSettingsInteractor(mNow, mNow, mComponent.getReadSettingsPreferences());
        ReadSettings defaults = get.getObservable().toBlocking().single();
        // An unset bookmark comes back as null rather than an empty string, and the theme defaults
        // to white.
        assertNull(defaults.getBookmarkChapterTocPath());
        assertEquals("white", defaults.getTextTheme());

        // The defaults object is changed and saved back whole, so the fields not set here keep
        // their default values.
        defaults.setFontSize(30);
        defaults.setTextAlignment("justify");
        defaults.setBookmarkChapterTocPath("main/glava-1-sad");
        defaults.setBookmarkScrollPosition(700);
        new SaveReadSettingsInteractor(mNow, mNow, mComponent.getReadSettingsPreferences()).getObservable(defaults).toBlocking().single();

        ReadSettings stored = get.getObservable().toBlocking().single();
        assertEquals(30, stored.getFontSize().intValue());
        assertEquals("justify", stored.getTextAlignment());
        assertEquals("main/glava-1-sad", stored.getBookmarkChapterTocPath());
        assertEquals(700, stored.getBookmarkScrollPosition());
    }

    @Test
    public void workRunsOnTheJobSchedulerAndTheResultArrivesOnTheUiScheduler() {
        // Named threads let the test tell which executor ran each step.
        ExecutorService job = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "job"));
        ExecutorService ui = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "ui"));
        // Synchronized because the two entries are added from different threads.
        List<String> threads = Collections.synchronizedList(new ArrayList<>());
        Interactor<String, String> interactor = new Interactor<String, String>(Schedulers.from(job), Schedulers.from(ui)) {
            @Override
            protected Observable<String> buildObservable(String parameter) {
                return Observable.fromCallable(() -> {
                    threads.add(Thread.currentThread().getName());
                    return parameter + "!";
                });
            }
        };
        // onNext records the delivering thread before passing the value on.
        TestSubscriber<String> subscriber = new TestSubscriber<String>() {
            @Override
            public void onNext(String value) {
                threads.add(Thread.currentThread().getName());
                super.onNext(value);
            }
        };

        interactor.execute("page", subscriber);
        // execute returns before the value arrives, because the work runs on the executors'
        // threads.
        subscriber.awaitTerminalEvent();

        subscriber.assertValue("page!");
        // The order must be job then ui: the callable ran on the job executor and onNext ran on
        // the ui executor.
        assertEquals(List.of("job", "ui"), threads);
        // Shut down so that both executor threads stop after the test.
        job.shutdown();
        ui.shutdown();
    }
}
