/*
 * Produces SaveReadSettingsInteractor instances for Dagger. get() draws the two schedulers and the
 * ReadPreferences from their providers, constructs the interactor, and then passes it through the
 * members injector before returning it. create() is a static shortcut to this constructor, and the
 * four stored dependencies form the factory's only state.
 */
package com.evlerel.core.domain.interactors;

import com.evlerel.core.data.repository.ReadPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SaveReadSettingsInteractor_Factory
    implements Factory<SaveReadSettingsInteractor> {
  /**
   * Applied to each newly constructed interactor. The object that injectMembers hands back is what
   * get() returns.
   */
  private final MembersInjector<SaveReadSettingsInteractor>
      saveReadSettingsInteractorMembersInjector;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<ReadPreferences> readPreferencesProvider;

  public SaveReadSettingsInteractor_Factory(
      MembersInjector<SaveReadSettingsInteractor>
          saveReadSettingsInteractorMembersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<ReadPreferences> readPreferencesProvider) {
    // Checked only under enabled assertions. In other runs a null dependency reaches a field and
    // causes a NullPointerException inside a later get() call.
    assert saveReadSettingsInteractorMembersInjector != null;
    this.saveReadSettingsInteractorMembersInjector =
        saveReadSettingsInteractorMembersInjector;
    assert jobSchedulerProvider != null;
    this.jobSchedulerProvider = jobSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert readPreferencesProvider != null;
    this.readPreferencesProvider = readPreferencesProvider;
  }

  @Override
  public SaveReadSettingsInteractor get() {
    // Each call yields a distinct interactor. The providers are asked again every time, so scoping
    // of schedulers or preferences is decided by their bindings, not here.
    return MembersInjectors.injectMembers(
        saveReadSettingsInteractorMembersInjector,
        new SaveReadSettingsInteractor(
            jobSchedulerProvider.get(),
            uiSchedulerProvider.get(),
            readPreferencesProvider.get()));
  }

  public static Factory<SaveReadSettingsInteractor> create(
      MembersInjector<SaveReadSettingsInteractor>
          saveReadSettingsInteractorMembersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<ReadPreferences> readPreferencesProvider) {
    return new SaveReadSettingsInteractor_Factory(
        saveReadSettingsInteractorMembersInjector,
        jobSchedulerProvider,
        uiSchedulerProvider,
        readPreferencesProvider);
  }
}
