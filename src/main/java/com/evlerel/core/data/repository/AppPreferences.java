/*
 * Reads and writes one boolean flag whose key comes from a string resource, so every reader and
 * writer resolves the same name. An unset flag reads as false.
 */
package com.evlerel.core.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evlerel.core.R;

/**
 * App settings, kept in the default SharedPreferences that the settings screen writes too.
 */
public class AppPreferences {

    private final SharedPreferences mPreferences;
    private final String mShowStatusBarKey;

    public AppPreferences(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mShowStatusBarKey = context.getString(R.string.pref_show_status_bar);
    }

    public boolean isShowStatusBar() {
        return mPreferences.getBoolean(mShowStatusBarKey, false);
    }

    public void setShowStatusBar(boolean showStatusBar) {
        // apply writes to disk asynchronously, but the next read sees the new value in memory at
        // once.
        mPreferences.edit().putBoolean(mShowStatusBarKey, showStatusBar).apply();
    }
}
