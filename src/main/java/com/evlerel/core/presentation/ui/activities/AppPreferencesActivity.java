/*
 * Hosts the preferences screen built from R.xml.app_preferences and applies the saved status bar
 * setting. Toggling the status bar switch stores the new value and recreates the activity, so
 * onCreate applies the change on the next pass.
 */
package com.evlerel.core.presentation.ui.activities;

import android.os.Bundle;
import android.preference.Preference;

import com.evlerel.core.R;
import com.evlerel.core.data.repository.AppPreferences;
import com.evlerel.core.presentation.utils.AppUtils;
import com.lb.material_preferences_library.PreferenceActivity;
import com.lb.material_preferences_library.custom_preferences.SwitchPreference;

import javax.inject.Inject;

/**
 * App Settings Activity
 *
 */
public class AppPreferencesActivity extends PreferenceActivity {

    @Inject
    AppPreferences mAppPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The field is assigned here directly, and the stored status bar choice is applied before
        // super.onCreate runs.
        mAppPreferences = new AppPreferences(this);
        AppUtils.showStatusBar(this, mAppPreferences.isShowStatusBar());
        super.onCreate(savedInstanceState);

        initPrefsScreen();
    }

    private void initPrefsScreen() {
        SwitchPreference showStatusBarPreference = (SwitchPreference) findPreference(getString(R.string.pref_show_status_bar));
        showStatusBarPreference.setOnPreferenceChangeListener((Preference preference, Object showStatusBar) -> {
            mAppPreferences.setShowStatusBar((Boolean) showStatusBar);
            recreate();
            // Returning true lets the switch keep and persist the new value.
            return true;
        });
    }

    @Override
    protected int getPreferencesXmlId() {
        return R.xml.app_preferences;
    }
}
