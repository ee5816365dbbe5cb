/*
 * Lists table-of-contents entries and sends taps to the presenter, which decides whether to open a
 * nested section, a chapter or a bookmark. Each level is a separate instance of this activity.
 * providePresenter hands the section path from the launching intent to the presenter, and
 * openSectionScreen starts another instance with the child path. The presenter drives the screen
 * through showTableOfContent, the open calls and showError. The options menu offers bookmark,
 * settings, rating, sharing and about actions.
 */
package com.evlerel.core.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.evlerel.anblibrary.model.TocItem;
import com.evlerel.core.EvlerelApplication;
import com.evlerel.core.R;
import com.evlerel.core.di.DaggerTableOfContentPresenterComponent;
import com.evlerel.core.di.TableOfContentPresenterComponent;
import com.evlerel.core.presentation.mvp.presenters.TableOfContentPresenter;
import com.evlerel.core.presentation.mvp.views.TableOfContentView;
import com.evlerel.core.presentation.ui.adapters.TableOfContentsAdapter;
import com.evlerel.core.presentation.ui.commons.DividerItemDecoration;
import com.evlerel.core.presentation.ui.commons.ItemClickSupport;
import com.evlerel.core.presentation.utils.AppUtils;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.List;

public class TableOfContentsActivity extends BaseMvpActivity implements TableOfContentView {

    public static final String SECTION_PATH_INTENT_ARG = "section_path";
    private RecyclerView mTableOfContentRecyclerView;

    @InjectPresenter
    TableOfContentPresenter mPresenter;


    /**
     * Builds the launch intent for one table-of-contents level, storing sectionPath as given, null
     * included.
     */
    public static Intent getIntent(Activity activity, String sectionPath) {
        Intent intent = new Intent(activity, TableOfContentsActivity.class);
        intent.putExtra(SECTION_PATH_INTENT_ARG, sectionPath);
        return intent;
    }

    @ProvidePresenter
    TableOfContentPresenter providePresenter() {
        TableOfContentPresenterComponent component = DaggerTableOfContentPresenterComponent.builder()
                .applicationComponent(EvlerelApplication.component())
                .build();
        // This is null when the intent carries no section path, and the presenter receives that
        // null unchanged.
        String tocPath = getIntent().getStringExtra(SECTION_PATH_INTENT_ARG);
        return new TableOfContentPresenter(component, tocPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toc);

        initToolbar();
        initViews();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only screens launched with a section path hide the title and show an up arrow; a screen
        // without the extra keeps the default title and has no up button.
        if (getIntent().getSerializableExtra(SECTION_PATH_INTENT_ARG) != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void initViews() {
        mTableOfContentRecyclerView = (RecyclerView) findViewById(R.id.rvTableOfContent);
        mTableOfContentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTableOfContentRecyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.toc_divider)));
        // Only the adapter position is passed, so the presenter maps it to an entry itself.
        ItemClickSupport.addTo(mTableOfContentRecyclerView).setOnItemClickListener((recyclerView, position, v) ->
                mPresenter.openTocItem(position));
    }

    @Override
    public void showTableOfContent(List<TocItem> tableOfContents) {
        // A new adapter is created for each list delivered, replacing any previous one.
        TableOfContentsAdapter adapter = new TableOfContentsAdapter(tableOfContents);
        mTableOfContentRecyclerView.setAdapter(adapter);
    }

    @Override
    public void openSectionScreen(String sectionPath) {
        // Starts a new instance of this activity on top of the current one, so back returns to the
        // parent level.
        startActivity(getIntent(this, sectionPath));
    }

    @Override
    public void openChapterScreen(String chapterPath) {
        startActivity(ReadActivity.getIntent(this, chapterPath));
    }

    @Override
    public void openBookmark(String chapterPath) {
        // Uses the three-argument ReadActivity.getIntent with true, unlike openChapterScreen.
        startActivity(ReadActivity.getIntent(this, chapterPath, true));
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared main menu supplies the ids handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so each handled item reports the event as consumed; only unknown ids take
        // the superclass result.
        boolean ret = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.open_bookmark:
                mPresenter.openBookmark();
                break;
            case R.id.app_settings:
                startActivity(new Intent(this, AppPreferencesActivity.class));
                break;
            case R.id.rate_app:
                AppUtils.rateThisApp(this);
                break;
            case R.id.share_app:
                AppUtils.shareThisApp(this);
                break;
            case R.id.about_app:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }


}
