/*
 * Drives the table of contents activity under Robolectric and checks where each row tap and menu
 * item leads. Rows come from the book, which is read in the background, so tests first wait with
 * Screens.waitForRows, then click and inspect the intent the shadow activity recorded. Started
 * screens are not launched by themselves; when a test needs the next screen, it builds that
 * activity from the captured intent. Some steps write preferences, such as the bookmark or the
 * status-bar switch, and later steps in the same test read them back, so the order of steps
 * matters.
 */
package com.evlerel.core;

import static com.evlerel.core.Screens.waitFor;
import static com.evlerel.core.Screens.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.evlerel.core.data.repository.AppPreferences;
import com.evlerel.core.data.repository.ReadPreferences;
import com.evlerel.core.presentation.ui.activities.AboutActivity;
import com.evlerel.core.presentation.ui.activities.AppPreferencesActivity;
import com.evlerel.core.presentation.ui.activities.ReadActivity;
import com.evlerel.core.presentation.ui.activities.TableOfContentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The table of contents and the screens its menu opens.
 */
@RunWith(RobolectricTestRunner.class)
public class TableOfContentsScreenTest {

    /**
     * Package name used in the store links; the rate and share tests expect it inside the URIs the
     * activity builds.
     */
    private static final String PACKAGE = "com.evlerel.core";

    /**
     * Builds the activity and runs it up to the visible state. A null intent starts at the root of
     * the contents, while an intent captured from a section click opens that section.
     */
    private static TableOfContentsActivity start(Intent intent) {
        return Robolectric.buildActivity(TableOfContentsActivity.class, intent).setup().get();
    }

    /**
     * Assumes each row view is itself a TextView. The position is a child index, so it matches the
     * adapter position only while all rows are laid out.
     */
    private static String rowTitle(RecyclerView rows, int position) {
        return ((TextView) rows.getChildAt(position)).getText().toString();
    }

    @Test
    public void startShowsTheBookContentsWithoutUp() {
        TableOfContentsActivity activity = start(null);
        RecyclerView rows = waitForRows(activity);

        // The root of the test book has four entries, and the one at index 2 is a section.
        assertEquals(4, rows.getChildCount());
        assertEquals("Предисловие", rowTitle(rows, 0));
        assertEquals("Часть вторая", rowTitle(rows, 2));
        // The root screen has nothing to go up to, so the home-as-up bit must be clear.
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void tappingASectionOpensItsRowsWithUpAndNoTitle() {
        TableOfContentsActivity activity = start(null);
        // Row 2 is a section, not a chapter, so the click starts another contents activity instead
        // of the reader.
        waitForRows(activity).getChildAt(2).performClick();

        // getNextStartedActivity removes the recorded intent, so each click's intent can be taken
        // only once.
        Intent sectionIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TableOfContentsActivity.class.getName(), sectionIntent.getComponent().getClassName());
        TableOfContentsActivity section = start(sectionIntent);
        RecyclerView rows = waitForRows(section);

        assertEquals(3, rows.getChildCount());
        assertEquals("Глава 2. Река", rowTitle(rows, 0));
        assertEquals("Приложение", rowTitle(rows, 2));
        int options = section.getSupportActionBar().getDisplayOptions();
        assertTrue((options & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Section screens show up navigation but hide the action-bar title.
        assertEquals(0, options & ActionBar.DISPLAY_SHOW_TITLE);

        // Pressing up only finishes this screen; it does not start a new one.
        shadowOf(section).clickMenuItem(android.R.id.home);
        assertTrue(section.isFinishing());
    }

    @Test
    public void tappingAChapterOpensTheReadingScreen() {
        TableOfContentsActivity activity = start(null);
        // Row 1 is a chapter, so the click goes to the reader with that chapter's path.
        waitForRows(activity).getChildAt(1).performClick();

        Intent readIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), readIntent.getComponent().getClassName());
        assertEquals("main/glava-1-sad", readIntent.getStringExtra(ReadActivity.CHAPTER_PATH_INTENT_ARG));
        // Passing true as the default makes this check fail if the extra is missing, not only if
        // it is true.
        assertFalse(readIntent.getBooleanExtra(ReadActivity.RESTORE_BOOKMARK, true));
    }

    @Test
    public void openBookmarkReturnsToTheStoredChapterOrSaysThereIsNone() {
        TableOfContentsActivity activity = start(null);
        waitForRows(activity);

        // No bookmark is stored yet, so the item only shows a toast and starts nothing. The toast
        // is awaited because the settings are read on a background thread.
        shadowOf(activity).clickMenuItem(R.id.open_bookmark);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Закладка не найдена", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Writes the bookmark straight into the read preferences; the next click picks it up
        // without restarting the screen.
        new ReadPreferences(activity).setBookmarkChapterTocPath("main/chast-vtoraya/glava-3-most");
        shadowOf(activity).clickMenuItem(R.id.open_bookmark);
        // peek leaves the intent queued, so the following get can still take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent bookmarkIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), bookmarkIntent.getComponent().getClassName());
        assertEquals("main/chast-vtoraya/glava-3-most", bookmarkIntent.getStringExtra(ReadActivity.CHAPTER_PATH_INTENT_ARG));
        // Here the default is false, so the extra must be present and true for the reader to
        // restore the bookmark.
        assertTrue(bookmarkIntent.getBooleanExtra(ReadActivity.RESTORE_BOOKMARK, false));
    }

    @Test
    public void statusBarSwitchIsStoredAndScreensFollowIt() {
        // Keeps the controller so the same activity record can be paused while settings are open
        // and resumed afterwards.
        ActivityController<TableOfContentsActivity> controller = Robolectric.buildActivity(TableOfContentsActivity.class).setup();
        TableOfContentsActivity hidden = controller.get();
        waitForRows(hidden);
        // By default the status bar is hidden, so the window carries the full-screen flag.
        assertFullScreen(true, hidden);

        shadowOf(hidden).clickMenuItem(R.id.app_settings);
        Intent settingsIntent = shadowOf(hidden).getNextStartedActivity();
        assertEquals(AppPreferencesActivity.class.getName(), settingsIntent.getComponent().getClassName());
        // Pausing mirrors the settings screen covering the contents; the resume below is what
        // makes the contents react to the changed switch.
        controller.pause();
        AppPreferencesActivity settings = Robolectric.buildActivity(AppPreferencesActivity.class, settingsIntent).setup().get();
        ListView list = settings.getListView();
        // Clicking the first preference row toggles the status-bar switch, which is stored at once
        // in the app preferences.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(new AppPreferences(settings).isShowStatusBar());

        // On resume the activity sees the changed setting and recreates itself. Idling the main
        // looper lets that finish, so controller.get returns a new instance.
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        TableOfContentsActivity shown = controller.get();
        assertNotSame(hidden, shown);
        assertFullScreen(false, shown);
        // The recreated screen reads the book again and still lists the four root entries.
        assertEquals(4, waitForRows(shown).getAdapter().getItemCount());
    }

    /**
     * Reads the window layout flags; a hidden status bar shows up as FLAG_FULLSCREEN.
     */
    private static void assertFullScreen(boolean fullScreen, Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        assertEquals(fullScreen, (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void aboutShowsTheBookAndTheAppText() {
        TableOfContentsActivity activity = start(null);
        shadowOf(activity).clickMenuItem(R.id.about_app);
        Intent aboutIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), aboutIntent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, aboutIntent).setup().get();

        TextView bookName = (TextView) about.findViewById(R.id.tvBookName);
        // The book name is filled in only after the book has been read, so the test waits for any
        // text first.
        waitFor(() -> bookName.length() > 0);
        assertEquals("Сад у реки", bookName.getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.tvBookDescription)).getText().toString().startsWith("Короткая повесть"));
        TextView aboutApp = (TextView) about.findViewById(R.id.tvAboutApp);
        // Links in the app text respond to taps only with LinkMovementMethod, and that text is
        // expected to hold exactly one URLSpan.
        assertTrue(aboutApp.getMovementMethod() instanceof LinkMovementMethod);
        Spanned aboutText = (Spanned) aboutApp.getText();
        assertEquals(1, aboutText.getSpans(0, aboutText.length(), URLSpan.class).length);
        assertEquals("Версия движка: 1.2", ((TextView) about.findViewById(R.id.tvEngineVersion)).getText().toString());
    }

    @Test
    public void rateOpensTheStoreAppThenTheStorePageThenSaysItCannot() {
        // With checkActivities on, starting an intent that no registered activity resolves throws
        // ActivityNotFoundException. That is what lets the rate action fail and fall back.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TableOfContentsActivity activity = start(null);
        Uri storeApp = Uri.parse("market://details?id=" + PACKAGE);
        Uri storePage = Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE);

        shadowOf(activity).clickMenuItem(R.id.rate_app);
        // Neither link has a handler yet, so both attempts fail and only the error toast remains.
        assertEquals("Не могу открыть Google Play. Попробуйте позже", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Only the web page resolves now, so the store-app attempt fails and the page is opened
        // instead.
        addHandler(storePage);
        shadowOf(activity).clickMenuItem(R.id.rate_app);
        assertEquals(storePage, shadowOf(activity).getNextStartedActivity().getData());

        // Once the store app's scheme also resolves, it is opened even though the page handler is
        // still registered, which shows the app link is tried first.
        addHandler(storeApp);
        shadowOf(activity).clickMenuItem(R.id.rate_app);
        assertEquals(storeApp, shadowOf(activity).getNextStartedActivity().getData());
    }

    /**
     * Registers a viewer for exactly this VIEW intent. The package name comes from the scheme only
     * so the two handlers differ, for example store.market and store.https.
     */
    private static void addHandler(Uri uri) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "store." + uri.getScheme();
        handler.activityInfo.name = "store.Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, uri), handler);
    }

    @Test
    public void shareOffersTheAppNameAndStoreLink() {
        TableOfContentsActivity activity = start(null);
        shadowOf(activity).clickMenuItem(R.id.share_app);

        // Sharing goes through a chooser, and the actual SEND intent sits in its EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Evlerel", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected text is the recommendation line, one blank line, and then the store page
        // link for this package.
        assertEquals("Рекомендую скачать приложение \"Evlerel\"\n\nhttps://play.google.com/store/apps/details?id=" + PACKAGE,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
