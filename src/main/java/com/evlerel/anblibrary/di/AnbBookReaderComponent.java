/*
 * Declares which library objects the dependency graph hands out to the book reader, all scoped as
 * singletons per component instance.
 */
package com.evlerel.anblibrary.di;

import com.evlerel.anblibrary.di.modules.AnbBookReaderModule;
import com.evlerel.anblibrary.parser.BookManifestXmlParser;
import com.evlerel.anblibrary.parser.TableOfContentXmlParser;
import com.evlerel.anblibrary.utils.AnbUtils;
import com.evlerel.anblibrary.utils.BookCacheManager;

import dagger.Component;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

@Component(modules = {AnbBookReaderModule.class})
@Singleton
public interface AnbBookReaderComponent {

    // Qualified by name because two File bindings exist; this one is the top-level cache folder.
    @Named(AnbBookReaderModule.ANB_CACHE)
    File getAnbCacheDir();

    // The folder holding the unpacked book.
    @Named(AnbBookReaderModule.BOOK_CACHE)
    File getExtractedBookDir();

    BookCacheManager getBookCacheManager();

    BookManifestXmlParser getBookManifestXmlParser();

    TableOfContentXmlParser getTableOfContentXmlParser();

    AnbUtils getAnbUtils();


}
