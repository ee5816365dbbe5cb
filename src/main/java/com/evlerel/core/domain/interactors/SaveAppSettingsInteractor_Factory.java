/*
 * Supplies SaveAppSettingsInteractor instances to Dagger. A call to get() obtains the job
 * scheduler, the UI scheduler and the AppPreferences from their providers, constructs the
 * interactor with them, and then applies the members injector. The static create() builds the
 * factory from the same four inputs, which stay fixed for its lifetime.
 */
package com.evlerel.core.domain.interactors;

import com.evlerel.core.data.repository.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SaveAppSettingsInteractor_Factory
    implements Factory<SaveAppSettingsInteractor> {
  /**
   * Used after the constructor call in get(). This keeps the order of construction first and
   * member injection second.
   */
  private final MembersInjector<SaveAppSettingsInteractor>
      saveAppSettingsInteractorMembersInjector;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public SaveAppSettingsInteractor_Factory(
      MembersInjector<SaveAppSettingsInteractor>
          saveAppSettingsInteractorMembersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    // These guards disappear when assertions are off. A null provider then survives construction
    // and only throws when get() invokes it.
    assert saveAppSettingsInteractorMembersInjector != null;
    this.saveAppSettingsInteractorMembersInjector =
        saveAppSettingsInteractorMembersInjector;
    assert jobSchedulerProvider != null;
    this.jobSchedulerProvider = jobSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SaveAppSettingsInteractor get() {
    // A fresh interactor is built per call. The three providers are consulted each time, in the
    // order the constructor declares its parameters.
    return MembersInjectors.injectMembers(
        saveAppSettingsInteractorMembersInjector,
        new SaveAppSettingsInteractor(
            jobSchedulerProvider.get(),
            uiSchedulerProvider.get(),
            appPreferencesProvider.get()));
  }

  public static Factory<SaveAppSettingsInteractor> create(
      MembersInjector<SaveAppSettingsInteractor>
          saveAppSettingsInteractorMembersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new SaveAppSettingsInteractor_Factory(
        saveAppSettingsInteractorMembersInjector,
        jobSchedulerProvider,
        uiSchedulerProvider,
        appPreferencesProvider);
  }
}
