/*
 * Drives ReadActivity under Robolectric, with the shadow WebView standing in for the page: the
 * test reads back each script the activity evaluates and answers through the Screens helpers. Each
 * test opens a chapter through open, which waits for a URL, reports the page as loaded and then
 * waits for the settings script; every later step depends on that order. Before each test the read
 * settings are seeded with font 24 and a sepia theme. Tests read their results back from the same
 * preferences file to see what the activity stored.
 */
package com.evlerel.core;

import static com.evlerel.core.Screens.answer;
import static com.evlerel.core.Screens.lastScript;
import static com.evlerel.core.Screens.pageLoaded;
import static com.evlerel.core.Screens.waitFor;
import static com.evlerel.core.Screens.waitForScript;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evlerel.core.data.repository.ReadPreferences;
import com.evlerel.core.presentation.ui.activities.FootnoteActivity;
import com.evlerel.core.presentation.ui.activities.ReadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The reading screen, with the page answering through the shadow web view.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadScreenTest {

    /**
     * These are table-of-contents paths of the bundled book. The second sits inside a section and
     * has a chapter before and after it, which the navigation test relies on.
     */
    private static final String CHAPTER_1 = "main/glava-1-sad";
    private static final String CHAPTER_2 = "main/chast-vtoraya/glava-2-reka";

    private ReadPreferences mReadPreferences;
    private ActivityController<ReadActivity> mController;
    private ReadActivity mActivity;
    private WebView mWebView;

    @Before
    public void storeSettings() {
        // Runs before any activity exists, so these values are already in the preferences file
        // when the screen reads them. Padding and alignment are left unset to check that their
        // defaults reach the page.
        mReadPreferences = new ReadPreferences(RuntimeEnvironment.getApplication());
        mReadPreferences.setFontSize(24);
        mReadPreferences.setTextTheme("sepia");
    }

    /** Opens the chapter as the table of contents does and lets the page finish loading. */
    private void open(Intent intent) {
        // setup runs create, start and resume, so the menu and the web view exist before the waits
        // below.
        mController = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        mActivity = mController.get();
        mWebView = (WebView) mActivity.findViewById(R.id.wvReadWebView);
        waitFor(() -> shadowOf(mWebView).getLastLoadedUrl() != null);
        // The shadow never finishes a load on its own, so the test signals that the page has
        // loaded; that is what leads to the settings script awaited on the next line.
        pageLoaded(mWebView, shadowOf(mWebView).getLastLoadedUrl());
        waitForScript(mWebView, "BookApi.setPageSettings(");
    }

    private void open(String chapterPath) {
        open(ReadActivity.getIntent(Robolectric.buildActivity(ReadActivity.class).get(), chapterPath));
    }

    private View menuView(int id) {
        // Searches from the window's decor view, so views placed outside the activity's content
        // layout are found as well.
        return mActivity.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void chapterOpensWithItsTitleAndFileAndGetsTheStoredSettings() {
        open(CHAPTER_1);

        Toolbar toolbar = (Toolbar) mActivity.findViewById(R.id.toolbar);
        assertEquals("Глава 1. Сад", toolbar.getTitle().toString());
        String url = shadowOf(mWebView).getLastLoadedUrl();
        // The chapter loads from a file URL ending in chapters/chapter1.html, and the next line
        // checks that this path really exists on disk.
        assertTrue(url, url.startsWith("file:///") && url.endsWith("/chapters/chapter1.html"));
        assertTrue(new File(url.substring("file://".length())).isFile());
        // The stored font and theme, plus the defaults for padding (16) and alignment (normal),
        // must all reach the page as JSON fields of one settings script.
        String settings = lastScript(mWebView);
        assertTrue(settings, settings.contains("\"fontSize\":24") && settings.contains("\"theme\":\"sepia\"")
                && settings.contains("\"paddingSize\":16") && settings.contains("\"alignment\":\"normal\""));
    }

    @Test
    public void sizeButtonsStoreWhatThePageAnswersAndRepeatWhileHeld() {
        open(CHAPTER_1);
        shadowOf(mActivity).clickMenuItem(R.id.read_settings);

        // The activity only sends the step to the page. The stored size is whatever number the
        // page answers, here 26, not a value worked out in Java.
        menuView(R.id.fontSizePlus).performClick();
        assertTrue(lastScript(mWebView).contains("BookApi.increaseFontSize()"));
        answer(mWebView, "26");
        waitFor(() -> mReadPreferences.getFontSize() == 26);

        menuView(R.id.paddingSizeMinus).performClick();
        assertTrue(lastScript(mWebView).contains("BookApi.decreasePaddingSize()"));
        answer(mWebView, "12");
        waitFor(() -> mReadPreferences.getPaddingSize() == 12);

        View fontSizeMinus = menuView(R.id.fontSizeMinus);
        // A long press starts a repeat. After each 200 ms idle, a new evaluation with a new
        // callback must have been sent.
        fontSizeMinus.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ValueCallback<String> first = shadowOf(mWebView).getLastEvaluatedJavascriptCallback();
        assertTrue(lastScript(mWebView).contains("BookApi.decreaseFontSize()"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ValueCallback<String> second = shadowOf(mWebView).getLastEvaluatedJavascriptCallback();
        assertNotSame(first, second);

        long now = SystemClock.uptimeMillis();
        // Releasing the button with ACTION_UP stops the repeat: a full second of idling produces
        // no newer callback.
        fontSizeMinus.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(second, shadowOf(mWebView).getLastEvaluatedJavascriptCallback());

        fontSizeMinus.performLongClick();
        // ACTION_CANCEL must stop the repeat just as ACTION_UP does.
        fontSizeMinus.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(second, shadowOf(mWebView).getLastEvaluatedJavascriptCallback());
    }

    @Test
    public void themeAndAlignmentAreSetOnThePageAndStored() {
        open(CHAPTER_1);
        shadowOf(mActivity).clickMenuItem(R.id.read_settings);

        // Theme and alignment changes are stored without any answer from the page, unlike the size
        // steps.
        menuView(R.id.textThemeBlack).performClick();
        waitFor(() -> "black".equals(mReadPreferences.getTextTheme()));
        menuView(R.id.textAlignmentHyphenated).performClick();
        assertTrue(lastScript(mWebView).contains("BookApi.setAlignment(\"hyphenated\")"));
        waitFor(() -> "hyphenated".equals(mReadPreferences.getTextAlignment()));
        menuView(R.id.textThemeWhite).performClick();
        assertTrue(lastScript(mWebView).contains("BookApi.setTheme(\"white\")"));
        waitFor(() -> "white".equals(mReadPreferences.getTextTheme()));
    }

    @Test
    public void searchCountsStepsAndCloses() {
        open(CHAPTER_1);
        View inputBar = mActivity.findViewById(R.id.searchInputBar);
        View navigationBar = mActivity.findViewById(R.id.searchNavigationBar);
        TextView count = (TextView) mActivity.findViewById(R.id.tvSearchResultsCount);
        EditText input = (EditText) mActivity.findViewById(R.id.etSearchInputField);
        View start = mActivity.findViewById(R.id.btnStartSearchButton);

        shadowOf(mActivity).clickMenuItem(R.id.read_search);
        assertEquals(View.VISIBLE, inputBar.getVisibility());
        start.performClick();
        assertEquals("Введите текст для поиска", ShadowToast.getTextOfLatestToast());

        input.setText("зима");
        start.performClick();
        assertTrue(lastScript(mWebView).contains("Search.searchText(\"зима\")"));
        // An answer of 0 matches shows the nothing-found toast and keeps the input bar open for
        // another try.
        answer(mWebView, "0");
        assertEquals("Ничего не найдено", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, inputBar.getVisibility());

        input.setText("сад");
        start.performClick();
        // A count of 5 swaps the input bar for the navigation bar and shows the first result as
        // 1/5.
        answer(mWebView, "5");
        assertEquals(View.GONE, inputBar.getVisibility());
        assertEquals(View.VISIBLE, navigationBar.getVisibility());
        assertEquals("1/5", count.getText().toString());

        mActivity.findViewById(R.id.btnSearchNextResult).performClick();
        assertTrue(lastScript(mWebView).contains("Search.nextSearch()"));
        // Next and previous answer with a zero-based index. An answer of 1 shows 2/5, and stepping
        // back from the first result makes the page answer 4, which shows as 5/5.
        answer(mWebView, "1");
        assertEquals("2/5", count.getText().toString());
        mActivity.findViewById(R.id.btnSearchPreviousResult).performClick();
        assertTrue(lastScript(mWebView).contains("Search.prevSearch()"));
        answer(mWebView, "4");
        assertEquals("5/5", count.getText().toString());

        // The first back press closes the search on the page and hides the navigation bar without
        // leaving. Only the second back press finishes the activity.
        mActivity.onBackPressed();
        assertTrue(lastScript(mWebView).contains("Search.closeSearch()"));
        assertEquals(View.GONE, navigationBar.getVisibility());
        assertFalse(mActivity.isFinishing());
        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void searchErrorOfThePageIsReported() {
        open(CHAPTER_1);
        shadowOf(mActivity).clickMenuItem(R.id.read_search);
        ((EditText) mActivity.findViewById(R.id.etSearchInputField)).setText("сад");
        mActivity.findViewById(R.id.btnStartSearchButton).performClick();

        // An answer that carries an error field is reported with the search-error toast instead of
        // being read as a count.
        shadowOf(mWebView).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"error\":\"ReferenceError: Mark is not defined\"}");
        assertEquals("Ошибка при поиске", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortFootnoteOpensInADialogWithTheReadersFontSize() {
        open(CHAPTER_1);
        // EvlerelReader is the interface the activity exposes to page scripts; calling it here
        // plays the part of the page asking for a footnote to be shown.
        Object reader = shadowOf(mWebView).getJavascriptInterface("EvlerelReader");
        callPage(reader, "showFootnote", "[\"<p>Первые яблони посадил дед садовника.</p>\"]");

        // A short note opens as a dialog fragment tagged footnote_fragment, whose view is a
        // WebView holding the note's HTML.
        DialogFragment footnote = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag("footnote_fragment");
        Dialog dialog = footnote.getDialog();
        assertTrue(dialog.isShowing());
        WebView footnoteView = (WebView) footnote.getView();
        assertEquals("<p>Первые яблони посадил дед садовника.</p>", shadowOf(footnoteView).getLastLoadDataWithBaseURL().data);
        // The base URL points at footnote.html in the chapters folder, so relative references in
        // the note resolve against that folder.
        assertTrue(shadowOf(footnoteView).getLastLoadDataWithBaseURL().baseUrl.endsWith("/chapters/footnote.html"));
        pageLoaded(footnoteView, shadowOf(footnoteView).getLastLoadDataWithBaseURL().baseUrl);
        // Once the footnote page has loaded, it receives the reader's stored font size of 24, not
        // the default of 18.
        waitForScript(footnoteView, "BookApi.setFontSize(24)");

        // After the dialog is cancelled, a second footnote must open a new dialog that is showing.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        callPage(reader, "showFootnote", "[\"<p>Ещё одна</p>\"]");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void longFootnoteOpensOnItsOwnScreenWithAClose() {
        open(CHAPTER_1);
        // A body of 1000 repeated characters inside tags is long enough to open on a separate
        // screen instead of in a dialog.
        String note = "<p>" + new String(new char[1000]).replace('\0', 'р') + "</p>";
        callPage(shadowOf(mWebView).getJavascriptInterface("EvlerelReader"), "showFootnote", "[\"" + note + "\"]");

        // The activity starts FootnoteActivity with the raw note HTML as an extra. Robolectric
        // does not launch started activities, so the test builds that screen itself from the
        // recorded intent.
        Intent footnoteIntent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(FootnoteActivity.class.getName(), footnoteIntent.getComponent().getClassName());
        assertEquals(note, footnoteIntent.getStringExtra(FootnoteActivity.FOOTNOTE_CONTENT_INTENT_ARG));
        FootnoteActivity screen = Robolectric.buildActivity(FootnoteActivity.class, footnoteIntent).setup().get();
        WebView footnoteView = (WebView) screen.getSupportFragmentManager()
                .findFragmentById(R.id.footnote_fragment_container).getView();
        assertEquals(note, shadowOf(footnoteView).getLastLoadDataWithBaseURL().data);

        screen.findViewById(R.id.btnCloseFootnote).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Calls an interface the page sees, as the page script does. */
    private static void callPage(Object pageInterface, String method, String argumentsJson) {
        try {
            // Reaches the interface's call(method, argumentsJson) method by reflection, with the
            // arguments passed as a JSON array string.
            pageInterface.getClass().getMethod("call", String.class, String.class).invoke(pageInterface, method, argumentsJson);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Idles the looper afterwards so that any work the call posts to the main thread runs
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chapterNavigationOpensThePreviousAndNextChapter() {
        open(CHAPTER_2);

        shadowOf(mActivity).clickMenuItem(R.id.chapter_navigation);
        // In the navigation dialog, row 1 is the next chapter and row 0 is the previous one. The
        // next chapter is opened with FLAG_ACTIVITY_CLEAR_TOP.
        chooseNavigationItem(1);
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals("main/chast-vtoraya/glava-3-most", next.getStringExtra(ReadActivity.CHAPTER_PATH_INTENT_ARG));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        shadowOf(mActivity).clickMenuItem(R.id.chapter_navigation);
        chooseNavigationItem(0);
        assertEquals(CHAPTER_1, shadowOf(mActivity).getNextStartedActivity().getStringExtra(ReadActivity.CHAPTER_PATH_INTENT_ARG));
    }

    private static void chooseNavigationItem(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's list belongs to the material-dialogs library, so its id comes from that
        // library's R class.
        RecyclerView items = (RecyclerView) dialog.findViewById(com.afollestad.materialdialogs.R.id.md_contentRecyclerView);
        // The list is measured and laid out by hand at 1000 by 1000 px so that its rows exist as
        // children to click; without a layout pass, getChildAt would return null.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        items.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leavingStoresTheBookmarkAndOpeningItScrollsBack() {
        open(CHAPTER_2);
        // Scrolls to 120 px. Pausing the activity must then store that position, together with the
        // chapter path, as the bookmark.
        mWebView.scrollTo(0, 120);
        mController.pause();
        waitFor(() -> mReadPreferences.getBookmarkScrollPosition() == 120);
        assertEquals(CHAPTER_2, mReadPreferences.getBookmarkChapterTocPath());
        mController.stop().destroy();

        // The third argument to getIntent opens the chapter at the bookmark. After 300 ms of
        // looper time, the view must be scrolled back to 120.
        open(ReadActivity.getIntent(Robolectric.buildActivity(ReadActivity.class).get(), CHAPTER_2, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(120, mWebView.getScrollY());
    }
}
