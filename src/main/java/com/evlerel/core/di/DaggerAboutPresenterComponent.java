/*
 * Implements AboutPresenterComponent on top of an already built ApplicationComponent. The job
 * scheduler, UI scheduler and book repository it exposes are wrapped as providers, these feed the
 * GetBookFromAssetsInteractor factory, and that factory feeds the members injector that inject()
 * applies to a presenter. All wiring is done once in the constructor via initialize(), so the
 * builder must receive the application component before build(). None of the providers here is
 * wrapped in DoubleCheck, so this component adds no caching of its own.
 */
package com.evlerel.core.di;

import com.evlerel.core.domain.interactors.GetBookFromAssetsInteractor;
import com.evlerel.core.domain.interactors.GetBookFromAssetsInteractor_Factory;
import com.evlerel.core.domain.repository.IBookRepository;
import com.evlerel.core.presentation.mvp.presenters.AboutPresenter;
import com.evlerel.core.presentation.mvp.presenters.AboutPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerAboutPresenterComponent implements AboutPresenterComponent {
  private Provider<Scheduler> getJobSchedulerProvider;
  private Provider<Scheduler> getUiSchedulerProvider;
  private Provider<IBookRepository> getBookRepositoryProvider;
  /**
   * Depends on the three providers above and is the only dependency of the AboutPresenter members
   * injector.
   */
  private Provider<GetBookFromAssetsInteractor> getBookFromAssetsInteractorProvider;
  private MembersInjector<AboutPresenter> aboutPresenterMembersInjector;

  private DaggerAboutPresenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each bridging provider copies the component from the builder when it is created, so the
    // builder is not consulted again after build().
    this.getJobSchedulerProvider =
        new Factory<Scheduler>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Scheduler get() {
            // Asks the application component on every get() and throws NullPointerException with
            // this message if it returns null.
            return Preconditions.checkNotNull(
                applicationComponent.getJobScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUiSchedulerProvider =
        new Factory<Scheduler>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUiScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getBookRepositoryProvider =
        new Factory<IBookRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IBookRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getBookRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow the three provider assignments above, since create keeps the references it is
    // given and would receive null if reordered; noOp means the interactor gets no field
    // injection.
    this.getBookFromAssetsInteractorProvider =
        GetBookFromAssetsInteractor_Factory.create(
            MembersInjectors.<GetBookFromAssetsInteractor>noOp(),
            getJobSchedulerProvider,
            getUiSchedulerProvider,
            getBookRepositoryProvider);

    this.aboutPresenterMembersInjector =
        AboutPresenter_MembersInjector.create(getBookFromAssetsInteractorProvider);
  }

  @Override
  public void inject(AboutPresenter activity) {
    // Fills the presenter's injectable fields, asking the interactor provider again on each call.
    aboutPresenterMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public AboutPresenterComponent build() {
      // Fails fast with IllegalStateException when applicationComponent() was never called.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutPresenterComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected here with NullPointerException, so the check in build() only
      // catches the unset case.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
