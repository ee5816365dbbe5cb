/*
 * Creates GetReadSettingsInteractor objects for Dagger. On every get() it fetches both schedulers
 * and the ReadPreferences from their providers, passes them to the constructor, and then lets the
 * members injector finish the instance. create() is the static way to assemble the factory from
 * its four dependencies, which are stored once and never replaced.
 */
package com.evlerel.core.domain.interactors;

import com.evlerel.core.data.repository.ReadPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetReadSettingsInteractor_Factory
    implements Factory<GetReadSettingsInteractor> {
  /**
   * Run on the new instance after construction. injectMembers returns that same instance, so get()
   * can return it directly.
   */
  private final MembersInjector<GetReadSettingsInteractor>
      getReadSettingsInteractorMembersInjector;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<ReadPreferences> readPreferencesProvider;

  public GetReadSettingsInteractor_Factory(
      MembersInjector<GetReadSettingsInteractor>
          getReadSettingsInteractorMembersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<ReadPreferences> readPreferencesProvider) {
    // Null checks take effect only with assertions enabled. Without them a missing provider is not
    // noticed until get() calls it and throws a NullPointerException.
    assert getReadSettingsInteractorMembersInjector != null;
    this.getReadSettingsInteractorMembersInjector =
        getReadSettingsInteractorMembersInjector;
    assert jobSchedulerProvider != null;
    this.jobSchedulerProvider = jobSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert readPreferencesProvider != null;
    this.readPreferencesProvider = readPreferencesProvider;
  }

  @Override
  public GetReadSettingsInteractor get() {
    // Nothing is cached: each get() asks all three providers again and builds a separate
    // interactor. Any sharing of schedulers or preferences comes from the providers' own bindings.
    return MembersInjectors.injectMembers(
        getReadSettingsInteractorMembersInjector,
        new GetReadSettingsInteractor(
            jobSchedulerProvider.get(),
            uiSchedulerProvider.get(),
            readPreferencesProvider.get()));
  }

  public static Factory<GetReadSettingsInteractor> create(
      MembersInjector<GetReadSettingsInteractor>
          getReadSettingsInteractorMembersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<ReadPreferences> readPreferencesProvider) {
    return new GetReadSettingsInteractor_Factory(
        getReadSettingsInteractorMembersInjector,
        jobSchedulerProvider,
        uiSchedulerProvider,
        readPreferencesProvider);
  }
}
