/*
 * Dagger provider for EvlerelDataStoreFactory: every get() builds a new instance from the context
 * its provider supplies, so the single shared instance comes only from the DoubleCheck wrapper
 * that DaggerApplicationComponent puts around it.
 */
package com.evlerel.core.data.repository.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvlerelDataStoreFactory_Factory implements Factory<EvlerelDataStoreFactory> {
  private final Provider<Context> contextProvider;

  public EvlerelDataStoreFactory_Factory(Provider<Context> contextProvider) {
    // This assert only runs when the JVM has assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EvlerelDataStoreFactory get() {
    return new EvlerelDataStoreFactory(contextProvider.get());
  }

  public static Factory<EvlerelDataStoreFactory> create(Provider<Context> contextProvider) {
    return new EvlerelDataStoreFactory_Factory(contextProvider);
  }
}
