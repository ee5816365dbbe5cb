/*
 * Implements ReadPresenterComponent by turning an already built ApplicationComponent into three
 * interactors for ReadPresenter. Bridging providers for the job scheduler, UI scheduler, book
 * repository and read preferences feed GetCurrentBookInteractor, GetReadSettingsInteractor and
 * SaveReadSettingsInteractor; the two scheduler providers go to all three, and the preferences
 * provider goes to the two settings interactors. The three interactor providers feed the members
 * injector that inject() applies. Everything is wired once in the constructor, so the builder must
 * receive the application component first, and no provider here is wrapped in DoubleCheck.
 */
package com.evlerel.core.di;

import com.evlerel.core.data.repository.ReadPreferences;
import com.evlerel.core.domain.interactors.GetCurrentBookInteractor;
import com.evlerel.core.domain.interactors.GetCurrentBookInteractor_Factory;
import com.evlerel.core.domain.interactors.GetReadSettingsInteractor;
import com.evlerel.core.domain.interactors.GetReadSettingsInteractor_Factory;
import com.evlerel.core.domain.interactors.SaveReadSettingsInteractor;
import com.evlerel.core.domain.interactors.SaveReadSettingsInteractor_Factory;
import com.evlerel.core.domain.repository.IBookRepository;
import com.evlerel.core.presentation.mvp.presenters.ReadPresenter;
import com.evlerel.core.presentation.mvp.presenters.ReadPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerReadPresenterComponent implements ReadPresenterComponent {
  private Provider<Scheduler> getJobSchedulerProvider;
  private Provider<Scheduler> getUiSchedulerProvider;
  private Provider<IBookRepository> getBookRepositoryProvider;
  private Provider<GetCurrentBookInteractor> getCurrentBookInteractorProvider;
  /**
   * Shared by the read-settings and save-settings interactor providers, each get() going back to
   * the application component.
   */
  private Provider<ReadPreferences> getReadSettingsPreferencesProvider;
  private Provider<GetReadSettingsInteractor> getReadSettingsInteractorProvider;
  private Provider<SaveReadSettingsInteractor> saveReadSettingsInteractorProvider;
  /**
   * Built from the three interactor providers and applied by inject().
   */
  private MembersInjector<ReadPresenter> readPresenterMembersInjector;

  private DaggerReadPresenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each bridge provider copies the application component from the builder at creation, so it
    // does not read the builder again later.
    this.getJobSchedulerProvider =
        new Factory<Scheduler>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Scheduler get() {
            // Delegates on every call and throws NullPointerException with this message when the
            // application component returns null.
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

    // Placed after the scheduler and repository providers because create keeps the references it
    // receives; noOp means the interactor gets no field injection.
    this.getCurrentBookInteractorProvider =
        GetCurrentBookInteractor_Factory.create(
            MembersInjectors.<GetCurrentBookInteractor>noOp(),
            getJobSchedulerProvider,
            getUiSchedulerProvider,
            getBookRepositoryProvider);

    // Assigned before both settings interactor factories below, which would otherwise receive a
    // null provider.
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

    this.getReadSettingsInteractorProvider =
        GetReadSettingsInteractor_Factory.create(
            MembersInjectors.<GetReadSettingsInteractor>noOp(),
            getJobSchedulerProvider,
            getUiSchedulerProvider,
            getReadSettingsPreferencesProvider);

    // Uses the same scheduler and preferences providers as the read-settings interactor, so both
    // reach the same application component bindings.
    this.saveReadSettingsInteractorProvider =
        SaveReadSettingsInteractor_Factory.create(
            MembersInjectors.<SaveReadSettingsInteractor>noOp(),
            getJobSchedulerProvider,
            getUiSchedulerProvider,
            getReadSettingsPreferencesProvider);

    // Must be last since it needs all three interactor providers to be assigned already.
    this.readPresenterMembersInjector =
        ReadPresenter_MembersInjector.create(
            getCurrentBookInteractorProvider,
            getReadSettingsInteractorProvider,
            saveReadSettingsInteractorProvider);
  }

  @Override
  public void inject(ReadPresenter readPresenter) {
    // Fills the presenter's three interactor fields, asking each interactor provider again on
    // every call.
    readPresenterMembersInjector.injectMembers(readPresenter);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ReadPresenterComponent build() {
      // Calling build() before applicationComponent() throws IllegalStateException.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReadPresenterComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once with NullPointerException, so build() only has to detect the
      // never-set case.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
