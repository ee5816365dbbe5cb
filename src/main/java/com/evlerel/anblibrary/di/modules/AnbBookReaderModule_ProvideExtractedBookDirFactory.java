/*
 * Wraps the module's extracted-book-folder method as a factory, returning the folder the module
 * took from its cache manager.
 */
package com.evlerel.anblibrary.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class AnbBookReaderModule_ProvideExtractedBookDirFactory implements Factory<File> {
    private final AnbBookReaderModule module;

    public AnbBookReaderModule_ProvideExtractedBookDirFactory(AnbBookReaderModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public File get() {
        // Throws instead of passing on a null folder.
        return Preconditions.checkNotNull(
                module.provideExtractedBookDir(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static constructor the component calls in initialize.
     */
    public static Factory<File> create(AnbBookReaderModule module) {
        return new AnbBookReaderModule_ProvideExtractedBookDirFactory(module);
    }
}
