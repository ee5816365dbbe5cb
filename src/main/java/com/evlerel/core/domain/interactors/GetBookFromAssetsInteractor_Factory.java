/*
 * Provider for GetBookFromAssetsInteractor. On each get() it reads the job scheduler, the UI
 * scheduler and the book repository from their providers and constructs a new interactor. It then
 * runs the members injector on it and returns it. The providers are read at get() time, not when
 * the factory is built.
 */
package com.evlerel.core.domain.interactors;

import com.evlerel.core.domain.repository.IBookRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetBookFromAssetsInteractor_Factory
    implements Factory<GetBookFromAssetsInteractor> {
  private final MembersInjector<GetBookFromAssetsInteractor>
      getBookFromAssetsInteractorMembersInjector;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<IBookRepository> bookRepositoryProvider;

  public GetBookFromAssetsInteractor_Factory(
      MembersInjector<GetBookFromAssetsInteractor>
          getBookFromAssetsInteractorMembersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<IBookRepository> bookRepositoryProvider) {
    // These asserts reject null wiring only when assertions are enabled. Otherwise a null argument
    // fails on the first get().
    assert getBookFromAssetsInteractorMembersInjector != null;
    this.getBookFromAssetsInteractorMembersInjector = getBookFromAssetsInteractorMembersInjector;
    assert jobSchedulerProvider != null;
    this.jobSchedulerProvider = jobSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert bookRepositoryProvider != null;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public GetBookFromAssetsInteractor get() {
    // The arguments must keep the constructor's order: job scheduler, UI scheduler, repository.
    // Swapping the two Scheduler providers would still compile, because they share a type, yet
    // work would be scheduled on the wrong threads.
    return MembersInjectors.injectMembers(
        getBookFromAssetsInteractorMembersInjector,
        new GetBookFromAssetsInteractor(
            jobSchedulerProvider.get(), uiSchedulerProvider.get(), bookRepositoryProvider.get()));
  }

  /**
   * Static entry point used to wire this provider; it only forwards to the constructor.
   */
  public static Factory<GetBookFromAssetsInteractor> create(
      MembersInjector<GetBookFromAssetsInteractor>
          getBookFromAssetsInteractorMembersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<IBookRepository> bookRepositoryProvider) {
    return new GetBookFromAssetsInteractor_Factory(
        getBookFromAssetsInteractorMembersInjector,
        jobSchedulerProvider,
        uiSchedulerProvider,
        bookRepositoryProvider);
  }
}
