package com.lb.material_preferences_library;

import android.os.Bundle;

/**
 * Stand-in for material_preferences_library's PreferenceActivity (com.lb), which no registry
 * serves: a screen that shows the preferences of getPreferencesXmlId().
 */
public abstract class PreferenceActivity extends android.preference.PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(getPreferencesXmlId());
    }

    protected abstract int getPreferencesXmlId();
}
