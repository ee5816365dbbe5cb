package com.evlerel.core.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadPreferences_Factory implements Factory<ReadPreferences> {
  private final Provider<Context> contextProvider;

  public ReadPreferences_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReadPreferences get() {
    // Builds a new instance on every call; all of them read the same SharedPreferences file.
    return new ReadPreferences(contextProvider.get());
  }

  public static Factory<ReadPreferences> create(Provider<Context> contextProvider) {
    return new ReadPreferences_Factory(contextProvider);
  }
}
