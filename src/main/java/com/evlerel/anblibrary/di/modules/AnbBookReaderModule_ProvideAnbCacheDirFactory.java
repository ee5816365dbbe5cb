/*
 * Exposes the module's cache-folder method as a factory that the component wraps in its caching
 * provider.
 */
package com.evlerel.anblibrary.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class AnbBookReaderModule_ProvideAnbCacheDirFactory implements Factory<File> {
    private final AnbBookReaderModule module;

    public AnbBookReaderModule_ProvideAnbCacheDirFactory(AnbBookReaderModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public File get() {
        // A null from the module is turned into an exception with this message instead of being
        // handed on.
        return Preconditions.checkNotNull(
                module.provideAnbCacheDir(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(AnbBookReaderModule module) {
        return new AnbBookReaderModule_ProvideAnbCacheDirFactory(module);
    }
}
