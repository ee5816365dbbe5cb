/*
 * Hosts a chapter reader: a ReadWebView shows the chapter, and a Scripto bridge runs JavaScript
 * assets for reading settings and text search, while page scripts call back through ReadInterface
 * for footnote clicks. The activity implements ReadView, so search bars, footnotes and chapter
 * navigation are requested from ReadPresenter, and the ReadView methods here carry out the visible
 * change; boolean flags record which search bar and footnote dialog are open. Setting changes are
 * applied in the page by script, then handed to the presenter to keep, and the scroll offset goes
 * to the presenter on every pause. The chapter path and bookmark flag travel in the launching
 * intent and are read when the presenter is built.
 */
package com.evlerel.core.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evlerel.core.EvlerelApplication;
import com.evlerel.core.R;
import com.evlerel.core.di.DaggerReadPresenterComponent;
import com.evlerel.core.di.ReadPresenterComponent;
import com.evlerel.core.domain.models.ReadSettings;
import com.evlerel.core.presentation.mvp.presenters.ReadPresenter;
import com.evlerel.core.presentation.mvp.views.ReadView;
import com.evlerel.core.presentation.scripto.ReadInterface;
import com.evlerel.core.presentation.scripto.ReadSettingsScript;
import com.evlerel.core.presentation.scripto.TextSearchScript;
import com.evlerel.core.presentation.ui.fragments.FootnoteDialogFragment;
import com.evlerel.core.presentation.ui.views.ReadSettingsMenu;
import com.evlerel.core.presentation.ui.views.ReadWebView;
import com.evlerel.core.presentation.utils.AndroidUtils;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.gson.GsonBuilder;

import ralvalix.scripto.Scripto;
import ralvalix.scripto.ScriptoException;
import ralvalix.scripto.converter.JsonToJavaConverter;

import java.io.File;

public class ReadActivity extends BaseMvpActivity implements ReadView, ReadSettingsMenu.SettingsMenuListener {

    /**
     * Intent extra keys, written by getIntent and read back in providePresenter.
     */
    public static final String CHAPTER_PATH_INTENT_ARG = "chapter_path";
    public static final String RESTORE_BOOKMARK = "restore_bookmark";

    @InjectPresenter
    ReadPresenter mPresenter;

    private ReadWebView mReadWebView;

    private ReadSettingsMenu mReadSettingsMenu;

    private ReadSettingsScript mReadSettingsScript;
    private TextSearchScript mTextSearchScript;
    private FootnoteDialogFragment mFootnoteDialogFragment;
    private ReadInterface mReadInterface;

    private ViewGroup mSearchInputBar;
    private ViewGroup mSearchNavigationBar;
    private EditText mSearchInputField;
    private TextView mSearchResultsCountLabel;

    private MaterialDialog mChapterNavigationDialog;

    private int mSearchResultsCount;

    private boolean mIsSearchInputShowed = false;
    private boolean mIsSearchNavigationShowed = false;
    private boolean mFootnoteIsShowedInDialog = false;

    /**
     * Plain chapter opening, with restoreBookmark defaulting to false.
     */
    public static Intent getIntent(Activity activity, String chapterPath) {
        return getIntent(activity, chapterPath, false);
    }

    public static Intent getIntent(Activity activity, String chapterPath, boolean restoreBookmark) {
        Intent intent = new Intent(activity, ReadActivity.class);
        intent.putExtra(CHAPTER_PATH_INTENT_ARG, chapterPath);
        intent.putExtra(RESTORE_BOOKMARK, restoreBookmark);
        return intent;
    }

    /**
     * Presenter factory the binder calls; it builds the Dagger component from the application
     * component and passes the intent extras, so an absent chapter path arrives as null and an
     * absent bookmark flag as false.
     */
    @ProvidePresenter
    ReadPresenter providePresenter() {
        ReadPresenterComponent component = DaggerReadPresenterComponent.builder()
                .applicationComponent(EvlerelApplication.component())
                .build();
        String chapterPath = getIntent().getStringExtra(CHAPTER_PATH_INTENT_ARG);
        boolean restoreBookmark = getIntent().getBooleanExtra(RESTORE_BOOKMARK, false);
        return new ReadPresenter(component, chapterPath, restoreBookmark);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        initToolbar();
        // Must run before initViews, because initReadView registers mReadInterface with Scripto
        // and would otherwise register null.
        initReadInterface();
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the vertical pixel offset on every pause; restoreScrollPosition later scrolls back
        // to this same value.
        mPresenter.saveBookmark(mReadWebView.getScrollY());
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Title stays blank until showChapter supplies the book title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void initViews() {
        initReadView();
        initSearchViews();
        initSettingsMenu();
    }

    private void initReadView() {
        mReadWebView = (ReadWebView) findViewById(R.id.wvReadWebView);
        // Lenient Gson lets the converter accept loosely formed JSON replies from the page scripts
        // that strict parsing would reject.
        Scripto scripto = new Scripto.Builder(mReadWebView)
                .setWebViewClient(mReadWebView.getScriptoWebViewClient())
                .setJsonToJavaConverter(new JsonToJavaConverter(new GsonBuilder().setLenient().create()))
                .build();
        // The page scripts reach mReadInterface under the name "EvlerelReader".
        scripto.addInterface("EvlerelReader", mReadInterface);
        // Asset scripts are added in this order: the reader API, the mark library, then the search
        // script.
        scripto.addJsScriptFromAssets("js/reader_api.js");
        scripto.addJsScriptFromAssets("js/search/mark.min.js");
        scripto.addJsScriptFromAssets("js/search/search.js");

        // Each proxy method returns a call object; nothing runs in the page until call() is
        // invoked on it.
        mReadSettingsScript = scripto.create(ReadSettingsScript.class);
        mTextSearchScript = scripto.create(TextSearchScript.class);
        // Stored settings are restored only once Scripto reports the scripts ready, since
        // restoreSettings calls into them.
        scripto.onPrepared(() -> mPresenter.restoreReadSettings());
        // Bridge failures are logged and shown briefly as a toast with the exception message.
        scripto.onError(error -> {
            Log.e("Evlerel", "Ошибка Scripto. ", error);
            Toast.makeText(this, "Scripto Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        });
    }

    private void initReadInterface() {
        mReadInterface = new ReadInterface();
        // Footnote clicks in the page are routed to the presenter, which decides whether
        // showFootnote runs.
        mReadInterface.setOnFootnoteClickListener(content -> mPresenter.showFootnote(content));
    }

    @Override
    public void showChapter(String bookTitle, String filePath) {
        getSupportActionBar().setTitle(bookTitle);
        // The chapter is loaded by URL; showFootnote later derives its base URL from whatever URL
        // the web view now reports.
        mReadWebView.loadUrl(filePath);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFootnote(String content) {
        // Parent of the current page URL, so relative links in the footnote resolve against the
        // chapter's folder: a URL ending in /book/ch1.html yields the part ending in /book.
        String baseUrl = new File(mReadWebView.getUrl()).getParent();
        // Long footnotes open in a separate activity, short ones in a dialog
        if (content.length() > 1000) {
            showFootnoteOnActivity(content, baseUrl);
        } else {
            showFootnoteInDialog(content, baseUrl);
        }
    }

    private void showFootnoteOnActivity(String content, String baseUrl) {
        startActivity(FootnoteActivity.getIntent(this, content, baseUrl));
    }

    private void showFootnoteInDialog(String content, String baseUrl) {
        // The flag stops a second dialog from stacking; a footnote requested while one is already
        // open is dropped.
        if (!mFootnoteIsShowedInDialog) {
            mFootnoteDialogFragment = FootnoteDialogFragment.newInstance(content, baseUrl);
            // Reports a dismissal to the presenter so its footnote state matches what is on
            // screen.
            mFootnoteDialogFragment.setOnDismissListener(() -> mPresenter.hideFootnote());
            mFootnoteDialogFragment.show(getSupportFragmentManager(), "footnote_fragment");
            mFootnoteIsShowedInDialog = true;
        }
    }

    @Override
    public void hideFootnote() {
        // Does nothing unless this activity showed a dialog, so repeated hide calls cannot dismiss
        // twice.
        if (mFootnoteIsShowedInDialog) {
            mFootnoteDialogFragment.dismiss();
            mFootnoteIsShowedInDialog = false;
        }
    }

    private void initSettingsMenu() {
        mReadSettingsMenu = new ReadSettingsMenu(this);
        mReadSettingsMenu.setSettingsMenuListener(this);
    }

    @Override
    public void restoreSettings(ReadSettings settings) {
        // Applies the whole stored settings object in the page in one script call.
        mReadSettingsScript.setPageSettings(settings).call();
    }

    @Override
    public void restoreScrollPosition(int scrollY) {
        // Only the vertical offset is restored; x is always 0.
        mReadWebView.scrollTo(0, scrollY);
    }

    @Override
    public void fontSizeMinusClick() {
        // The page script computes the new size and returns it, and that returned value is what
        // the presenter stores, so the Java side never tracks step sizes or limits.
        mReadSettingsScript.decreaseFontSize().onResponse(newFontSize -> mPresenter.setFontSize(newFontSize)).call();
    }

    @Override
    public void fontSizePlusClick() {
        mReadSettingsScript.increaseFontSize().onResponse(newFontSize -> mPresenter.setFontSize(newFontSize)).call();
    }

    @Override
    public void paddingSizeMinusClick() {
        // Padding follows the same pattern as font size: the script reports the new value and the
        // presenter keeps it.
        mReadSettingsScript.decreasePaddingSize().onResponse(newPaddingSize -> mPresenter.setPaddingSize(newPaddingSize)).call();
    }

    @Override
    public void paddingSizePlusClick() {
        mReadSettingsScript.increasePaddingSize().onResponse(newPaddingSize -> mPresenter.setPaddingSize(newPaddingSize)).call();
    }

    @Override
    public void whiteThemeClick() {
        // The same theme key goes to the page script and the presenter, so the restored setting
        // matches what the page applied.
        mReadSettingsScript.setTheme("white").call();
        mPresenter.setTextTheme("white");
    }

    @Override
    public void sepiaThemeClick() {
        mReadSettingsScript.setTheme("sepia").call();
        mPresenter.setTextTheme("sepia");
    }

    @Override
    public void blackThemeClick() {
        mReadSettingsScript.setTheme("black").call();
        mPresenter.setTextTheme("black");
    }

    @Override
    public void defaultTextAlignmentClick() {
        // Alignment keys are "normal", "justify" and "hyphenated", shared by the script and the
        // presenter.
        mReadSettingsScript.setAlignment("normal").call();
        mPresenter.setTextAlignment("normal");
    }

    @Override
    public void justifyTextAlignmentClick() {
        mReadSettingsScript.setAlignment("justify").call();
        mPresenter.setTextAlignment("justify");
    }

    @Override
    public void hyphenatedTextAlignmentClick() {
        mReadSettingsScript.setAlignment("hyphenated").call();
        mPresenter.setTextAlignment("hyphenated");
    }

    private void initSearchViews() {
        mSearchInputBar = (ViewGroup) findViewById(R.id.searchInputBar);
        mSearchInputField = (EditText) findViewById(R.id.etSearchInputField);
        ImageButton startSearchButton = (ImageButton) findViewById(R.id.btnStartSearchButton);
        // The button and the keyboard's search action both search the field's current text.
        startSearchButton.setOnClickListener(v -> searchText(mSearchInputField.getText().toString()));
        mSearchInputField.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchText(mSearchInputField.getText().toString());
                handled = true;
            }
            // Returning false for other editor actions leaves them to the default handling.
            return handled;
        });

        mSearchNavigationBar = (ViewGroup) findViewById(R.id.searchNavigationBar);
        mSearchResultsCountLabel = (TextView) findViewById(R.id.tvSearchResultsCount);
        ImageButton showSearchInputButton = (ImageButton) findViewById(R.id.btnShowSearchInput);
        // Swaps the result navigation bar back to the input bar so a new query can be typed.
        showSearchInputButton.setOnClickListener(v -> {
            mPresenter.hideSearchNavigation();
            mPresenter.showSearchInput();
        });
        ImageButton searchPreviousResultButton = (ImageButton) findViewById(R.id.btnSearchPreviousResult);
        searchPreviousResultButton.setOnClickListener(v -> previousSearchResult());
        ImageButton searchNextResultButton = (ImageButton) findViewById(R.id.btnSearchNextResult);
        searchNextResultButton.setOnClickListener(v -> nextSearchResult());
    }

    private void searchText(String text) {
        // Only a zero-length query is refused; whitespace-only text is still sent to the search
        // script.
        if (text.isEmpty()) {
            Toast.makeText(this, "Введите текст для поиска", Toast.LENGTH_SHORT).show();
        } else {
            mTextSearchScript.searchText(text)
                    .onError(error -> onSearchError(error))
                    .onResponse(searchResultCount -> onSearchResult(searchResultCount))
                    .call();
        }
    }

    final void onSearchError(ScriptoException error) {
        Toast.makeText(this, "Ошибка при поиске", Toast.LENGTH_SHORT).show();
    }

    /**
     * The script returns the number of matches found: above zero, the input bar is replaced by
     * navigation and the label starts at the first match, e.g. 5 matches shows "1/5"; zero shows a
     * "nothing found" toast.
     */
    final void onSearchResult(Integer searchResultCount) {
        if (searchResultCount > 0) {
            mPresenter.hideSearchInput();
            mPresenter.showSearchNavigation();

            mSearchResultsCount = searchResultCount;
            updateSearchResultsCountLabel(0);
        } else {
            Toast.makeText(this, "Ничего не найдено", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSearchInput() {
        // Asking the presenter to hide the other bar keeps at most one search bar visible;
        // showSearchNavigation does the mirror step.
        mPresenter.hideSearchNavigation();
        mSearchInputBar.setVisibility(View.VISIBLE);
        AndroidUtils.showSoftKeyboard(mSearchInputField);
        mIsSearchInputShowed = true;
    }

    @Override
    public void hideSearchInput() {
        mSearchInputBar.setVisibility(View.GONE);
        AndroidUtils.hideSoftKeyboard(mSearchInputField);
        mIsSearchInputShowed = false;
    }

    @Override
    public void showSearchNavigation() {
        mPresenter.hideSearchInput();
        mSearchNavigationBar.setVisibility(View.VISIBLE);
        mSearchResultsCountLabel.setVisibility(View.VISIBLE);
        mIsSearchNavigationShowed = true;
    }

    @Override
    public void hideSearchNavigation() {
        mSearchNavigationBar.setVisibility(View.GONE);
        mSearchResultsCountLabel.setVisibility(View.GONE);
        mIsSearchNavigationShowed = false;
    }

    @Override
    public void previousSearchResult() {
        // The script replies with the zero-based index of the now-current match, which the label
        // turns into a one-based position.
        mTextSearchScript.prevSearch()
                .onResponse(currentSearchResult -> updateSearchResultsCountLabel(currentSearchResult))
                .call();
    }

    @Override
    public void nextSearchResult() {
        mTextSearchScript.nextSearch()
                .onResponse(currentSearchResult -> updateSearchResultsCountLabel(currentSearchResult))
                .call();
    }

    @Override
    public void showChapterNavigation() {
        mChapterNavigationDialog = new MaterialDialog.Builder(this)
                .title(R.string.chapter_navigation)
                .items(R.array.chapter_navigation_items)
                .itemsCallback((dialog, itemView, position, text) -> {
                    // Positions 0 and 1 of the chapter_navigation_items array mean previous and
                    // next chapter; any other position does nothing.
                    switch (position) {
                        case 0:
                            mPresenter.openPreviousChapter();
                            break;
                        case 1:
                            mPresenter.openNextChapter();
                            break;
                    }
                })
                .cancelListener(dialogInterface -> mPresenter.closeChapterNavigation())
                .show();
    }

    @Override
    public void closeChapterNavigation() {
        // Dismisses the dialog most recently built by showChapterNavigation.
        mChapterNavigationDialog.dismiss();
    }

    @Override
    public void openChapter(String path) {
        Intent chapterIntent = ReadActivity.getIntent(this, path);
        // CLEAR_TOP removes activities above an existing ReadActivity in the task, so moving
        // between chapters does not pile readers up in the back stack.
        chapterIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(chapterIntent);
    }

    final void updateSearchResultsCountLabel(Integer currentSearchResult) {
        // currentSearchResult is zero-based and mSearchResultsCount is the total, so index 2 of 7
        // matches reads "3/7".
        mSearchResultsCountLabel.setText(String.format("%d/%d", currentSearchResult + 1, mSearchResultsCount));
    }

    private boolean searchIsActive() {
        // Search counts as active while either bar is shown; back handling and the search menu
        // item both check this.
        return mIsSearchInputShowed || mIsSearchNavigationShowed;
    }

    private void openSearch() {
        // Opening is skipped while search is active, so pressing search again does not throw away
        // the navigation bar.
        if (!searchIsActive()) {
            mPresenter.showSearchInput();
        }
    }

    private void closeSearch() {
        // Ends the search in the page first, then hides both bars through the presenter.
        mTextSearchScript.closeSearch().call();
        mPresenter.hideSearchInput();
        mPresenter.hideSearchNavigation();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an active search; only a press with no search open leaves the
        // activity.
        if (searchIsActive()) {
            closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_read, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar Up arrow behaves like back, so it also closes an active search
                // first.
                onBackPressed();
                break;
            case R.id.read_search:
                openSearch();
                break;
            case R.id.chapter_navigation:
                mPresenter.showChapterNavigation();
                break;
            case R.id.read_settings:
                showReadSettingsMenu();
                break;
            default:
                // Unknown items go to the superclass, whose result is returned.
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void showReadSettingsMenu() {
        // Any search is ended before the settings menu opens, so search bars are not left showing
        // under it.
        closeSearch();
        mReadSettingsMenu.show();
    }
}
