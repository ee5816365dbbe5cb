/*
 * Wraps the module's table-of-contents parser method as a factory; each get reaches the module,
 * which builds a fresh parser, so a single instance depends on the component's caching provider.
 */
package com.evlerel.anblibrary.di.modules;

import com.evlerel.anblibrary.parser.TableOfContentXmlParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnbBookReaderModule_ProvideTableOfContentXmlParserFactory implements Factory<TableOfContentXmlParser> {
    private final AnbBookReaderModule module;

    public AnbBookReaderModule_ProvideTableOfContentXmlParserFactory(AnbBookReaderModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TableOfContentXmlParser get() {
        // A null parser stops here with an exception naming the rule.
        return Preconditions.checkNotNull(
                module.provideTableOfContentXmlParser(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TableOfContentXmlParser> create(AnbBookReaderModule module) {
        return new AnbBookReaderModule_ProvideTableOfContentXmlParserFactory(module);
    }
}
