/*
 * Wraps the module's manifest-parser method as a factory; without the component's caching each get
 * would yield a new parser, since the module creates one per call.
 */
package com.evlerel.anblibrary.di.modules;

import com.evlerel.anblibrary.parser.BookManifestXmlParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnbBookReaderModule_ProvideBookManifestXmlParserFactory implements Factory<BookManifestXmlParser> {
    private final AnbBookReaderModule module;

    public AnbBookReaderModule_ProvideBookManifestXmlParserFactory(AnbBookReaderModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BookManifestXmlParser get() {
        // Rejects a null parser with an exception carrying this message.
        return Preconditions.checkNotNull(
                module.provideBookManifestXmlParser(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Called once per component during wiring.
     */
    public static Factory<BookManifestXmlParser> create(AnbBookReaderModule module) {
        return new AnbBookReaderModule_ProvideBookManifestXmlParserFactory(module);
    }
}
