/*
 * Provider for GetAppSettingsInteractor. On each get() it pulls the job scheduler, the UI
 * scheduler and AppPreferences from their providers and constructs a new interactor. It then
 * passes that interactor through the members injector before returning it. The providers are read
 * at get() time, not when the factory is created, so each call sees what they return at that
 * moment.
 */
package com.evlerel.core.domain.interactors;

import com.evlerel.core.data.repository.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAppSettingsInteractor_Factory
    implements Factory<GetAppSettingsInteractor> {
  private final MembersInjector<GetAppSettingsInteractor>
      getAppSettingsInteractorMembersInjector;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public GetAppSettingsInteractor_Factory(
      MembersInjector<GetAppSettingsInteractor> getAppSettingsInteractorMembersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    // These asserts catch null wiring only when assertions are enabled. Without them, a null
    // member injector or provider fails on the first get() instead.
    assert getAppSettingsInteractorMembersInjector != null;
    this.getAppSettingsInteractorMembersInjector = getAppSettingsInteractorMembersInjector;
    assert jobSchedulerProvider != null;
    this.jobSchedulerProvider = jobSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public GetAppSettingsInteractor get() {
    // Construct first, then run the members injector on the new instance and return it. The
    // argument order must match the constructor: job, UI, preferences. Swapping the two Scheduler
    // providers would still compile, because both have the same type.
    return MembersInjectors.injectMembers(
        getAppSettingsInteractorMembersInjector,
        new GetAppSettingsInteractor(
            jobSchedulerProvider.get(), uiSchedulerProvider.get(), appPreferencesProvider.get()));
  }

  /**
   * Static entry point a component uses to wire this provider; it does no work beyond calling the
   * constructor.
   */
  public static Factory<GetAppSettingsInteractor> create(
      MembersInjector<GetAppSettingsInteractor> getAppSettingsInteractorMembersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new GetAppSettingsInteractor_Factory(
        getAppSettingsInteractorMembersInjector,
        jobSchedulerProvider,
        uiSchedulerProvider,
        appPreferencesProvider);
  }
}
