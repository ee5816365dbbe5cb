/*
 * Shows the book name and description supplied by its presenter, plus a static HTML about text and
 * an engine version line. The MVP library obtains the presenter through providePresenter, and the
 * presenter pushes data back through showBookInfo. showBookInfo writes into text views that
 * initViews looks up, so it only works once onCreate has run. The toolbar's up arrow is handled as
 * a back press.
 */
package com.evlerel.core.presentation.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import com.evlerel.core.EvlerelApplication;
import com.evlerel.core.R;
import com.evlerel.core.di.AboutPresenterComponent;
import com.evlerel.core.di.DaggerAboutPresenterComponent;
import com.evlerel.core.presentation.mvp.presenters.AboutPresenter;
import com.evlerel.core.presentation.mvp.views.AboutView;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

/**
 * About activity, show book metadata.
 *
 */
public class AboutActivity extends BaseMvpActivity implements AboutView {

    @InjectPresenter
    AboutPresenter mPresenter;
    private TextView mBookName;
    private TextView mBookDescription;

    @ProvidePresenter
    AboutPresenter providePresenter() {
        // Builds a presenter-specific Dagger component on top of the application component and
        // hands it to the presenter's constructor.
        AboutPresenterComponent component = DaggerAboutPresenterComponent.builder()
                .applicationComponent(EvlerelApplication.component())
                .build();

        return new AboutPresenter(component);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        initToolbar();
        initViews();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void initViews() {
        mBookName = (TextView) findViewById(R.id.tvBookName);
        mBookDescription = (TextView) findViewById(R.id.tvBookDescription);
        TextView tvAboutApp = (TextView) findViewById(R.id.tvAboutApp);
        // LinkMovementMethod makes the links in the HTML about text respond to taps; without it
        // the link spans render but ignore touches.
        tvAboutApp.setMovementMethod(LinkMovementMethod.getInstance());

        // Prepare web content text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and up, the two-argument fromHtml is used with legacy mode, because older
            // releases only provide the single-argument form.
            tvAboutApp.setText(Html.fromHtml(getResources().getString(R.string.about_app), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvAboutApp.setText(Html.fromHtml(getResources().getString(R.string.about_app)));
        }

        TextView tvEngineVersion = (TextView) findViewById(R.id.tvEngineVersion);
        // The engine_version resource is a format pattern, and its placeholder is filled with a
        // fixed literal.
        tvEngineVersion.setText(String.format(getResources().getString(R.string.engine_version), "1.2"));
    }

    @Override
    public void showBookInfo(String bookName, String bookDescripton) {
        mBookName.setText(bookName);
        mBookDescription.setText(bookDescripton);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {

            // The home id is the toolbar's up arrow, which is consumed as a back press; every
            // other item goes to the superclass.
            case android.R.id.home:
                onBackPressed();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }
}
