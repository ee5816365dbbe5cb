/*
 * Provider for IBookRepository. On each get() it asks repositoryProvider for a BookRepository and
 * hands it to ApplicationModule.provideBookRepository, which returns it as the interface. A null
 * result becomes a NullPointerException carrying the shown message.
 */
package com.evlerel.core.di.modules;

import com.evlerel.core.data.repository.BookRepository;
import com.evlerel.core.domain.repository.IBookRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBookRepositoryFactory
    implements Factory<IBookRepository> {
  private final ApplicationModule module;

  private final Provider<BookRepository> repositoryProvider;

  public ApplicationModule_ProvideBookRepositoryFactory(
      ApplicationModule module, Provider<BookRepository> repositoryProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled.
    // Otherwise a null module or provider fails later, inside get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IBookRepository get() {
    return Preconditions.checkNotNull(
        module.provideBookRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBookRepository> create(
      ApplicationModule module, Provider<BookRepository> repositoryProvider) {
    return new ApplicationModule_ProvideBookRepositoryFactory(module, repositoryProvider);
  }
}
