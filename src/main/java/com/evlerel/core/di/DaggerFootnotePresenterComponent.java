/*
 * Implements FootnotePresenterComponent by bridging an already built ApplicationComponent to
 * GetReadSettingsInteractor. The job scheduler, UI scheduler and read preferences exposed by the
 * application component become providers that feed the interactor factory, and
 * getRestoreReadSettingsInteractor() returns whatever that factory yields. Wiring happens once in
 * the constructor, so the builder needs the application component before build(). No provider here
 * is wrapped in DoubleCheck, so this component caches nothing.
 */
package com.evlerel.core.di;

import com.evlerel.core.data.repository.ReadPreferences;
import com.evlerel.core.domain.interactors.GetReadSettingsInteractor;
import com.evlerel.core.domain.interactors.GetReadSettingsInteractor_Factory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerFootnotePresenterComponent implements FootnotePresenterComponent {
  private Provider<Scheduler> getJobSchedulerProvider;
  private Provider<Scheduler> getUiSchedulerProvider;
  private Provider<ReadPreferences> getReadSettingsPreferencesProvider;
  /**
   * The only provider reached from outside; the three above exist to feed it.
   */
  private Provider<GetReadSettingsInteractor> getReadSettingsInteractorProvider;

  private DaggerFootnotePresenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The application component is captured from the builder when this provider is created, not
    // looked up again on each get().
    this.getJobSchedulerProvider =
        new Factory<Scheduler>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Scheduler get() {
            // Each call delegates to the application component and throws NullPointerException
            // with this message if it returns null.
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

    // Created last because create keeps the references passed to it, which would be null if this
    // ran before the three assignments above; noOp skips field injection on the interactor.
    this.getReadSettingsInteractorProvider =
        GetReadSettingsInteractor_Factory.create(
            MembersInjectors.<GetReadSettingsInteractor>noOp(),
            getJobSchedulerProvider,
            getUiSchedulerProvider,
            getReadSettingsPreferencesProvider);
  }

  @Override
  public GetReadSettingsInteractor getRestoreReadSettingsInteractor() {
    // Goes to the interactor factory on every call, with no caching added in this component.
    return getReadSettingsInteractorProvider.get();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public FootnotePresenterComponent build() {
      // Without applicationComponent() being called first, build() throws IllegalStateException.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFootnotePresenterComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is refused here with NullPointerException, leaving build() to catch only a missing
      // call.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
