/*
 * Implements ApplicationComponent by wiring module factories into providers in dependency order:
 * the application context comes first, then the data store factory, the book repository, the two
 * schedulers and the two preference stores. Every provider behind a public method except the read
 * preferences one is wrapped in DoubleCheck, which keeps the first result and returns it on later
 * calls, giving one shared instance per component. The builder requires an AndroidModule and
 * supplies a default ApplicationModule when none is set.
 */
package com.evlerel.core.di;

import android.content.Context;

import com.evlerel.core.data.repository.AppPreferences;
import com.evlerel.core.data.repository.BookRepository;
import com.evlerel.core.data.repository.BookRepository_Factory;
import com.evlerel.core.data.repository.ReadPreferences;
import com.evlerel.core.data.repository.ReadPreferences_Factory;
import com.evlerel.core.data.repository.datasource.EvlerelDataStoreFactory;
import com.evlerel.core.data.repository.datasource.EvlerelDataStoreFactory_Factory;
import com.evlerel.core.di.modules.AndroidModule;
import com.evlerel.core.di.modules.AndroidModule_ProvideApplicationContextFactory;
import com.evlerel.core.di.modules.ApplicationModule;
import com.evlerel.core.di.modules.ApplicationModule_ProvideAppPreferencesFactory;
import com.evlerel.core.di.modules.ApplicationModule_ProvideBookRepositoryFactory;
import com.evlerel.core.di.modules.ApplicationModule_ProvideJobSchedulerFactory;
import com.evlerel.core.di.modules.ApplicationModule_ProvideUiSchedulerFactory;
import com.evlerel.core.domain.repository.IBookRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ReadPreferences> readPreferencesProvider;
  private Provider<IBookRepository> provideBookRepositoryProvider;
  private Provider<Scheduler> provideJobSchedulerProvider;
  private Provider<Scheduler> provideUiSchedulerProvider;
  private Provider<AppPreferences> provideAppPreferencesProvider;
  /**
   * Unwrapped binding used only as input to provideBookRepositoryProvider.
   */
  private Provider<BookRepository> bookRepositoryProvider;
  private Provider<EvlerelDataStoreFactory> evlerelDataStoreFactoryProvider;
  private Provider<Context> provideApplicationContextProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Built first because the data store factory, read preferences and app preferences all read
    // this provider; DoubleCheck keeps one context for the whole component.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideApplicationContextFactory.create(builder.androidModule));

    // Wrapping the factory's provider in DoubleCheck makes one EvlerelDataStoreFactory shared by
    // every BookRepository built below.
    this.evlerelDataStoreFactoryProvider =
        DoubleCheck.provider(EvlerelDataStoreFactory_Factory.create(provideApplicationContextProvider));

    // Not cached itself, but it is read only through the cached provider below, so the repository
    // is built once.
    this.bookRepositoryProvider =
        BookRepository_Factory.create(evlerelDataStoreFactoryProvider);

    // The module method turns the concrete BookRepository into the IBookRepository that
    // getBookRepository() returns, and DoubleCheck fixes that single instance.
    this.provideBookRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideBookRepositoryFactory.create(
                builder.applicationModule, bookRepositoryProvider));

    this.provideJobSchedulerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideJobSchedulerFactory.create(builder.applicationModule));

    this.provideUiSchedulerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUiSchedulerFactory.create(builder.applicationModule));

    // Unlike the other public bindings this one gets no DoubleCheck wrapper, so
    // getReadSettingsPreferences() caches nothing at this level.
    this.readPreferencesProvider =
        ReadPreferences_Factory.create(provideApplicationContextProvider);

    this.provideAppPreferencesProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAppPreferencesFactory.create(
                builder.applicationModule, provideApplicationContextProvider));
  }

  @Override
  public IBookRepository getBookRepository() {
    return provideBookRepositoryProvider.get();
  }

  @Override
  public Scheduler getJobScheduler() {
    return provideJobSchedulerProvider.get();
  }

  @Override
  public Scheduler getUiScheduler() {
    return provideUiSchedulerProvider.get();
  }

  @Override
  public ReadPreferences getReadSettingsPreferences() {
    return readPreferencesProvider.get();
  }

  @Override
  public AppPreferences getAppPreferences() {
    return provideAppPreferencesProvider.get();
  }

  public static final class Builder {
    private AndroidModule androidModule;
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // AndroidModule has no default and must be passed in, while an unset ApplicationModule falls
      // back to a new no-argument instance.
      if (androidModule == null) {
        throw new IllegalStateException(
            AndroidModule.class.getCanonicalName() + " must be set");
      }
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder androidModule(AndroidModule androidModule) {
      // A null module is rejected here with NullPointerException instead of reaching build().
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
