/*
 * Provider that builds AppPreferences on each get(), passing the Context from contextProvider into
 * ApplicationModule.provideAppPreferences. A null result becomes a NullPointerException carrying
 * the shown message. The constructor asserts reject null arguments only when assertions are
 * enabled. create() is a static shortcut for the constructor.
 */
package com.evlerel.core.di.modules;

import android.content.Context;

import com.evlerel.core.data.repository.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppPreferencesFactory
    implements Factory<AppPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppPreferencesFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return Preconditions.checkNotNull(
        module.provideAppPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppPreferences> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAppPreferencesFactory(module, contextProvider);
  }
}
