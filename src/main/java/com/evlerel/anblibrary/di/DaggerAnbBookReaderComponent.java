/*
 * Implements the reader's dependency component by wiring one provider per binding to the module's
 * provide methods. A Builder takes the module, build creates the component, and the constructor
 * runs initialize, which wraps each module factory in a DoubleCheck provider. Each getter then
 * asks its provider, so the first call invokes the module method and later calls return the same
 * cached object for the life of this component.
 */
package com.evlerel.anblibrary.di;

import com.evlerel.anblibrary.di.modules.AnbBookReaderModule;
import com.evlerel.anblibrary.di.modules.AnbBookReaderModule_ProvideAnbCacheDirFactory;
import com.evlerel.anblibrary.di.modules.AnbBookReaderModule_ProvideAnbUtilsFactory;
import com.evlerel.anblibrary.di.modules.AnbBookReaderModule_ProvideBookCacheManagerFactory;
import com.evlerel.anblibrary.di.modules.AnbBookReaderModule_ProvideBookManifestXmlParserFactory;
import com.evlerel.anblibrary.di.modules.AnbBookReaderModule_ProvideExtractedBookDirFactory;
import com.evlerel.anblibrary.di.modules.AnbBookReaderModule_ProvideTableOfContentXmlParserFactory;
import com.evlerel.anblibrary.parser.BookManifestXmlParser;
import com.evlerel.anblibrary.parser.TableOfContentXmlParser;
import com.evlerel.anblibrary.utils.AnbUtils;
import com.evlerel.anblibrary.utils.BookCacheManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DaggerAnbBookReaderComponent implements AnbBookReaderComponent {
    /**
     * Each provider field is set once in initialize and never reassigned.
     */
    private Provider<File> provideAnbCacheDirProvider;

    private Provider<File> provideExtractedBookDirProvider;

    private Provider<BookCacheManager> provideBookCacheManagerProvider;

    private Provider<BookManifestXmlParser> provideBookManifestXmlParserProvider;

    private Provider<TableOfContentXmlParser> provideTableOfContentXmlParserProvider;

    private Provider<AnbUtils> provideAnbUtilsProvider;

    private DaggerAnbBookReaderComponent(Builder builder) {
        // Only checked when assertions are enabled; build already guarantees a module.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every binding is wrapped in DoubleCheck, which calls the underlying factory once, under
     * locking, and caches its result. This caching is what makes the parser and utility bindings
     * single instances, even though the module creates a new one per call.
     */
    private void initialize(final Builder builder) {

        this.provideAnbCacheDirProvider = DoubleCheck.provider(AnbBookReaderModule_ProvideAnbCacheDirFactory.create(builder.anbBookReaderModule));

        this.provideExtractedBookDirProvider = DoubleCheck.provider(AnbBookReaderModule_ProvideExtractedBookDirFactory.create(builder.anbBookReaderModule));

        this.provideBookCacheManagerProvider = DoubleCheck.provider(AnbBookReaderModule_ProvideBookCacheManagerFactory.create(builder.anbBookReaderModule));

        this.provideBookManifestXmlParserProvider = DoubleCheck.provider(AnbBookReaderModule_ProvideBookManifestXmlParserFactory.create(builder.anbBookReaderModule));

        this.provideTableOfContentXmlParserProvider = DoubleCheck.provider(AnbBookReaderModule_ProvideTableOfContentXmlParserFactory.create(builder.anbBookReaderModule));

        this.provideAnbUtilsProvider = DoubleCheck.provider(AnbBookReaderModule_ProvideAnbUtilsFactory.create(builder.anbBookReaderModule));
    }

    @Override
    public File getAnbCacheDir() {
        // The first call reaches the module; later calls return the cached File.
        return provideAnbCacheDirProvider.get();
    }

    @Override
    public File getExtractedBookDir() {
        return provideExtractedBookDirProvider.get();
    }

    @Override
    public BookCacheManager getBookCacheManager() {
        return provideBookCacheManagerProvider.get();
    }

    @Override
    public BookManifestXmlParser getBookManifestXmlParser() {
        return provideBookManifestXmlParserProvider.get();
    }

    @Override
    public TableOfContentXmlParser getTableOfContentXmlParser() {
        return provideTableOfContentXmlParserProvider.get();
    }

    @Override
    public AnbUtils getAnbUtils() {
        return provideAnbUtilsProvider.get();
    }

    /**
     * Collects the single required module before build.
     */
    public static final class Builder {
        private AnbBookReaderModule anbBookReaderModule;

        private Builder() {
        }

        public AnbBookReaderComponent build() {
            // Fails fast when anbBookReaderModule was never called, instead of failing later
            // inside a provider.
            if (anbBookReaderModule == null) {
                throw new IllegalStateException(AnbBookReaderModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAnbBookReaderComponent(this);
        }

        public Builder anbBookReaderModule(AnbBookReaderModule anbBookReaderModule) {
            // Null is rejected here, so a set module is never null.
            this.anbBookReaderModule = Preconditions.checkNotNull(anbBookReaderModule);
            return this;
        }
    }
}
