/*
 * Provider for GetArticleByUniqueIdInteractor. On each get() it reads the job scheduler, the UI
 * scheduler and the book repository from their providers and constructs a new interactor. It then
 * runs the members injector on it and returns it. The providers are read lazily, so a factory can
 * be created before its dependencies are first asked for.
 */
package com.evlerel.core.domain.interactors;

import com.evlerel.core.domain.repository.IBookRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetArticleByUniqueIdInteractor_Factory
    implements Factory<GetArticleByUniqueIdInteractor> {
  private final MembersInjector<GetArticleByUniqueIdInteractor>
      getArticleByUniqueIdInteractorMembersInjector;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<IBookRepository> reedbokRepositoryProvider;

  public GetArticleByUniqueIdInteractor_Factory(
      MembersInjector<GetArticleByUniqueIdInteractor>
          getArticleByUniqueIdInteractorMembersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<IBookRepository> reedbokRepositoryProvider) {
    // These asserts reject null wiring only when assertions are enabled. Otherwise a null argument
    // fails on the first get().
    assert getArticleByUniqueIdInteractorMembersInjector != null;
    this.getArticleByUniqueIdInteractorMembersInjector =
        getArticleByUniqueIdInteractorMembersInjector;
    assert jobSchedulerProvider != null;
    this.jobSchedulerProvider = jobSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert reedbokRepositoryProvider != null;
    this.reedbokRepositoryProvider = reedbokRepositoryProvider;
  }

  @Override
  public GetArticleByUniqueIdInteractor get() {
    // The constructor arguments must keep the order job scheduler, UI scheduler, repository.
    // Swapping the two Scheduler providers would still compile, because they share a type, but
    // work would run on the wrong threads.
    return MembersInjectors.injectMembers(
        getArticleByUniqueIdInteractorMembersInjector,
        new GetArticleByUniqueIdInteractor(
            jobSchedulerProvider.get(), uiSchedulerProvider.get(), reedbokRepositoryProvider.get()));
  }

  /**
   * Static entry point used to wire this provider; it only forwards to the constructor.
   */
  public static Factory<GetArticleByUniqueIdInteractor> create(
      MembersInjector<GetArticleByUniqueIdInteractor>
          getArticleByUniqueIdInteractorMembersInjector,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<IBookRepository> reedbokRepositoryProvider) {
    return new GetArticleByUniqueIdInteractor_Factory(
        getArticleByUniqueIdInteractorMembersInjector,
        jobSchedulerProvider,
        uiSchedulerProvider,
        reedbokRepositoryProvider);
  }
}
