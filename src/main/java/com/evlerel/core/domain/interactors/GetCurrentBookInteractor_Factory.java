/*
 * Builds GetCurrentBookInteractor instances for Dagger. It holds one provider for each constructor
 * argument and a members injector. Each get() call pulls the two schedulers and the book
 * repository, constructs the interactor, and then runs member injection on it. The static create
 * method wires in the four collaborators, and the factory keeps no other state.
 */
package com.evlerel.core.domain.interactors;

import com.evlerel.core.domain.repository.IBookRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCurrentBookInteractor_Factory
    implements Factory<GetCurrentBookInteractor> {
  /**
   * Applied only after the constructor returns, so any member injection it performs sees a fully
   * constructed interactor.
   */
  private final MembersInjector<GetCurrentBookInteractor>
      getCurrentBookInteractorMembersInjector;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<IBookRepository> bookRepositoryProvider;

  public GetCurrentBookInteractor_Factory(
      MembersInjector<GetCurrentBookInteractor>
          getCurrentBookInteractorMembersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<IBookRepository> bookRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored silently and fails later, at the first get() call that dereferences it.
    assert getCurrentBookInteractorMembersInjector != null;
    this.getCurrentBookInteractorMembersInjector =
        getCurrentBookInteractorMembersInjector;
    assert jobSchedulerProvider != null;
    this.jobSchedulerProvider = jobSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert bookRepositoryProvider != null;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public GetCurrentBookInteractor get() {
    // The providers are queried on every call, in constructor order: job scheduler, UI scheduler,
    // then repository. Whether repeated calls return the same objects depends on how those
    // providers are bound, not on this factory.
    return MembersInjectors.injectMembers(
        getCurrentBookInteractorMembersInjector,
        new GetCurrentBookInteractor(
            jobSchedulerProvider.get(),
            uiSchedulerProvider.get(),
            bookRepositoryProvider.get()));
  }

  public static Factory<GetCurrentBookInteractor> create(
      MembersInjector<GetCurrentBookInteractor>
          getCurrentBookInteractorMembersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<IBookRepository> bookRepositoryProvider) {
    return new GetCurrentBookInteractor_Factory(
        getCurrentBookInteractorMembersInjector,
        jobSchedulerProvider,
        uiSchedulerProvider,
        bookRepositoryProvider);
  }
}
