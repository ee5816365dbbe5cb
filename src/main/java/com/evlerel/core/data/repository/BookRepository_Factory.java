package com.evlerel.core.data.repository;

import com.evlerel.core.data.repository.datasource.EvlerelDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookRepository_Factory implements Factory<BookRepository> {
  private final Provider<EvlerelDataStoreFactory> dataStoreFactoryProvider;

  public BookRepository_Factory(Provider<EvlerelDataStoreFactory> dataStoreFactoryProvider) {
    assert dataStoreFactoryProvider != null;
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
  }

  @Override
  public BookRepository get() {
    // Builds a new instance on every call; the single shared one comes from the component's
    // DoubleCheck around the module's binding.
    return new BookRepository(dataStoreFactoryProvider.get());
  }

  public static Factory<BookRepository> create(
      Provider<EvlerelDataStoreFactory> dataStoreFactoryProvider) {
    return new BookRepository_Factory(dataStoreFactoryProvider);
  }
}
