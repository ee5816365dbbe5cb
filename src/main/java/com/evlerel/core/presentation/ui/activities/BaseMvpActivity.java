/*
 * Gives MVP activities the same status bar handling as BaseActivity, built on MvpAppCompatActivity
 * so subclasses also get presenter binding. The preference is read and applied before
 * super.onCreate, remembered, and checked again on each onResume.
 */
package com.evlerel.core.presentation.ui.activities;

import android.content.Context;
import android.os.Bundle;

import com.evlerel.core.data.repository.AppPreferences;
import com.evlerel.core.presentation.utils.AppUtils;
import com.arellomobile.mvp.MvpAppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base MVP Activity for other Activities.
 * Implement and define common functionality common among activities
 */
public class BaseMvpActivity extends MvpAppCompatActivity {

    AppPreferences mAppPreferences;
    /**
     * Snapshot compared in onResume, so a change made on another screen triggers one recreate when
     * this screen returns.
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
        // Wrapping the base context lets Calligraphy apply its font settings to the views that
        // subclasses inflate.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
