/*
 * Shows a footnote in its own screen. Callers build the launch intent with getIntent, passing the
 * footnote content and a base URL as extras. onCreate reads the extras back to create a
 * FootnoteDialogFragment and places it in the fragment container. The close button finishes the
 * activity.
 */
package com.evlerel.core.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;

import com.evlerel.core.R;
import com.evlerel.core.presentation.ui.fragments.FootnoteDialogFragment;

/**
 * Activity to load the {@link com.evlerel.core.presentation.ui.fragments.FootnoteDialogFragment}
 */
public class FootnoteActivity extends AppCompatActivity {

    public static final String FOOTNOTE_CONTENT_INTENT_ARG = "footnote_content";
    public static final String BASE_URL_INTENT_ARG = "base_url";

    /**
     * The extra keys match the constants read in onCreate, and either value is passed through
     * unchanged, null included.
     */
    public static Intent getIntent(Activity activity, String footnoteContent, String baseUrl) {
        Intent intent = new Intent(activity, FootnoteActivity.class);
        intent.putExtra(FOOTNOTE_CONTENT_INTENT_ARG, footnoteContent);
        intent.putExtra(BASE_URL_INTENT_ARG, baseUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footnote);

        String footnoteContent = getIntent().getStringExtra(FOOTNOTE_CONTENT_INTENT_ARG);
        String baseUrl = getIntent().getStringExtra(BASE_URL_INTENT_ARG);
        FootnoteDialogFragment footnoteDialogFragment = FootnoteDialogFragment.newInstance(footnoteContent, baseUrl);

        // Because replace is used, after recreation the restored fragment is swapped for a fresh
        // one built from the same extras instead of a second one being stacked.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.footnote_fragment_container, footnoteDialogFragment)
                .commit();

        ImageButton closeButton = (ImageButton) findViewById(R.id.btnCloseFootnote);
        closeButton.setOnClickListener(v -> finish());

    }
}
