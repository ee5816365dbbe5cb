/*
 * Wraps the module's utility method as a factory; each get call reaches the module, which creates
 * a new instance.
 */
package com.evlerel.anblibrary.di.modules;

import com.evlerel.anblibrary.utils.AnbUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnbBookReaderModule_ProvideAnbUtilsFactory implements Factory<AnbUtils> {
    private final AnbBookReaderModule module;

    public AnbBookReaderModule_ProvideAnbUtilsFactory(AnbBookReaderModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AnbUtils get() {
        // Null results are rejected with an exception rather than returned.
        return Preconditions.checkNotNull(
                module.provideAnbUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut the component uses when wiring providers.
     */
    public static Factory<AnbUtils> create(AnbBookReaderModule module) {
        return new AnbBookReaderModule_ProvideAnbUtilsFactory(module);
    }
}
