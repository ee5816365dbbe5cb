/*
 * Builds the object graph that fills a TableOfContentPresenter's injected members from an
 * ApplicationComponent. The Builder must be given an ApplicationComponent before build(). The
 * private constructor then wires every provider once, in initialize(). Four anonymous providers
 * ask the ApplicationComponent for the job scheduler, the UI scheduler, the read preferences and
 * the book repository on each get(). These feed the two interactor factories. When inject() is
 * called, the members injector hands both interactors to the presenter.
 */
package com.evlerel.core.di;

import com.evlerel.core.data.repository.ReadPreferences;
import com.evlerel.core.domain.interactors.GetCurrentBookInteractor;
import com.evlerel.core.domain.interactors.GetCurrentBookInteractor_Factory;
import com.evlerel.core.domain.interactors.GetReadSettingsInteractor;
import com.evlerel.core.domain.interactors.GetReadSettingsInteractor_Factory;
import com.evlerel.core.domain.repository.IBookRepository;
import com.evlerel.core.presentation.mvp.presenters.TableOfContentPresenter;
import com.evlerel.core.presentation.mvp.presenters.TableOfContentPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerTableOfContentPresenterComponent implements TableOfContentPresenterComponent {
  private Provider<Scheduler> getJobSchedulerProvider;

  private Provider<Scheduler> getUiSchedulerProvider;

  private Provider<ReadPreferences> getReadSettingsPreferencesProvider;

  private Provider<GetReadSettingsInteractor> getReadSettingsInteractorProvider;

  private Provider<IBookRepository> getBookRepositoryProvider;

  private Provider<GetCurrentBookInteractor> getCurrentBookInteractorProvider;

  private MembersInjector<TableOfContentPresenter> tableOfContentPresenterMembersInjector;

  private DaggerTableOfContentPresenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create() call below receives the provider fields as they are at that
   * moment. So the scheduler, preference and repository providers must be assigned first, or the
   * interactor factories would be handed null.
   */
  private void initialize(final Builder builder) {

    this.getJobSchedulerProvider =
        new Factory<Scheduler>() {
          // The component reference is copied when the anonymous provider is created, so later
          // changes to the Builder do not reach this provider.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Scheduler get() {
            // A null from the ApplicationComponent becomes a NullPointerException with this
            // message here, instead of reaching an interactor constructor.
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

    this.getReadSettingsPreferencesProvider =
        new Factory<ReadPreferences>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ReadPreferences get() {
            return Preconditions.checkNotNull(
                applicationComponent.getReadSettingsPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means nothing is injected after construction. The interactor gets
    // everything through its constructor, in the order job scheduler, UI scheduler, preferences.
    this.getReadSettingsInteractorProvider =
        GetReadSettingsInteractor_Factory.create(
            MembersInjectors.<GetReadSettingsInteractor>noOp(),
            getJobSchedulerProvider,
            getUiSchedulerProvider,
            getReadSettingsPreferencesProvider);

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

    // The same scheduler providers are reused here. Only the fourth argument differs: the
    // repository provider replaces the preferences provider.
    this.getCurrentBookInteractorProvider =
        GetCurrentBookInteractor_Factory.create(
            MembersInjectors.<GetCurrentBookInteractor>noOp(),
            getJobSchedulerProvider,
            getUiSchedulerProvider,
            getBookRepositoryProvider);

    // The presenter receives one read-settings interactor and one current-book interactor, each
    // taken from its factory at injection time.
    this.tableOfContentPresenterMembersInjector =
        TableOfContentPresenter_MembersInjector.create(
            getReadSettingsInteractorProvider, getCurrentBookInteractorProvider);
  }

  @Override
  public void inject(TableOfContentPresenter presenter) {
    // Fills the injected members of an already constructed presenter. Each call pulls interactors
    // from the factories again.
    tableOfContentPresenterMembersInjector.injectMembers(presenter);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public TableOfContentPresenterComponent build() {
      // Fails fast with an IllegalStateException naming ApplicationComponent if the setter was
      // never called.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTableOfContentPresenterComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected here with a NullPointerException. So the check in build() only
      // catches a setter that was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
