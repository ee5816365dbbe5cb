package com.evlerel.core.presentation.ui.activities;

import com.evlerel.core.data.repository.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the mAppPreferences field of an AppPreferencesActivity from a Dagger provider.
 * injectMembers rejects a null activity, while the static injectMAppPreferences assigns the field
 * without that check.
 */
public final class AppPreferencesActivity_MembersInjector
    implements MembersInjector<AppPreferencesActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  public AppPreferencesActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider) {
    // The assert only fires when assertions are enabled; otherwise a null provider is stored and
    // throws at the first injection.
    assert mAppPreferencesProvider != null;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
  }

  public static MembersInjector<AppPreferencesActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider) {
    return new AppPreferencesActivity_MembersInjector(mAppPreferencesProvider);
  }

  @Override
  public void injectMembers(AppPreferencesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider for a value.
    instance.mAppPreferences = mAppPreferencesProvider.get();
  }

  public static void injectMAppPreferences(
      AppPreferencesActivity instance, Provider<AppPreferences> mAppPreferencesProvider) {
    instance.mAppPreferences = mAppPreferencesProvider.get();
  }
}
