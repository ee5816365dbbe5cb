/*
 * Provider that returns ApplicationModule's UI scheduler on each get(). It throws a
 * NullPointerException with the shown message if the module returns null. create() is a static
 * shortcut for the constructor.
 */
package com.evlerel.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class ApplicationModule_ProvideUiSchedulerFactory implements Factory<Scheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUiSchedulerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(
        module.provideUiScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(ApplicationModule module) {
    return new ApplicationModule_ProvideUiSchedulerFactory(module);
  }
}
