/*
 * Base for non-MVP activities. onCreate reads the status bar preference, applies it before
 * super.onCreate, and remembers it, and onResume compares that remembered value with the current
 * preference. attachBaseContext wraps every subclass's context with Calligraphy.
 */
package com.evlerel.core.presentation.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evlerel.core.data.repository.AppPreferences;
import com.evlerel.core.presentation.utils.AppUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base Activity for other Activities.
 * Implement and define common functionality common among activities
 */
public class BaseActivity extends AppCompatActivity {

    AppPreferences mAppPreferences;
    /**
     * Holds the value applied at creation. Because recreate() runs onCreate again and refreshes
     * this value, each change triggers one recreation.
     */
    private boolean mShowStatusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mAppPreferences = new AppPreferences(this);
        mShowStatusBar = mAppPreferences.isShowStatusBar();
        AppUtils.showStatusBar(this, mShowStatusBar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restart activity if Status Bar visibility setting has changed
        if (mShowStatusBar != mAppPreferences.isShowStatusBar()) {
            recreate();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
