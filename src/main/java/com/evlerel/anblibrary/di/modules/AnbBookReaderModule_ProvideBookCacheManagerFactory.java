/*
 * Wraps the module's cache-manager method as a factory; every call returns the one manager the
 * module built in its constructor.
 */
package com.evlerel.anblibrary.di.modules;

import com.evlerel.anblibrary.utils.BookCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnbBookReaderModule_ProvideBookCacheManagerFactory implements Factory<BookCacheManager> {
    private final AnbBookReaderModule module;

    public AnbBookReaderModule_ProvideBookCacheManagerFactory(AnbBookReaderModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BookCacheManager get() {
        // Null is rejected here, so the component never caches a null manager.
        return Preconditions.checkNotNull(
                module.provideBookCacheManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by the component's initialize step.
     */
    public static Factory<BookCacheManager> create(AnbBookReaderModule module) {
        return new AnbBookReaderModule_ProvideBookCacheManagerFactory(module);
    }
}
