/*
 * Supplies the reader's dependencies from an Android Context: a cache folder inside the app's
 * files directory, a cache manager built on that folder, the manager's extracted-book folder, and
 * fresh parser and utility objects.
 */
package com.evlerel.anblibrary.di.modules;

import android.content.Context;

import com.evlerel.anblibrary.anb.ANBConstants;
import com.evlerel.anblibrary.parser.BookManifestXmlParser;
import com.evlerel.anblibrary.parser.TableOfContentXmlParser;
import com.evlerel.anblibrary.utils.AnbUtils;
import com.evlerel.anblibrary.utils.BookCacheManager;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AnbBookReaderModule {

    /**
     * Qualifier names that tell the two File bindings apart.
     */
    public final static String ANB_CACHE = "anb_cache";
    public final static String BOOK_CACHE = "book_cache";

    private File mAnbCacheDir;
    private File mExtractedBookDir;

    /**Управляет распакованной в кэш книгой*/
    private BookCacheManager mBookCacheManager;

    /**
     * The manager is created once here, and the extracted folder is taken from it, so both
     * bindings stay consistent with each other.
     */
    public AnbBookReaderModule(Context context) {
        mAnbCacheDir = new File(context.getFilesDir(), ANBConstants.ANB_CACHE_FOLDER);
        mBookCacheManager = new BookCacheManager(mAnbCacheDir);
        mExtractedBookDir = mBookCacheManager.getExtractedBookDir();

    }

    @Provides
    @Singleton
    @Named(ANB_CACHE)
    File provideAnbCacheDir() {
        return mAnbCacheDir;
    }

    @Provides
    @Singleton
    @Named(BOOK_CACHE)
    File provideExtractedBookDir() {
        return mExtractedBookDir;
    }

    @Provides
    @Singleton
    BookCacheManager provideBookCacheManager() {
        return mBookCacheManager;
    }

    /**
     * Returns a new parser each call; the single instance comes from the component's caching.
     */
    @Provides
    @Singleton
    BookManifestXmlParser provideBookManifestXmlParser() {
        return new BookManifestXmlParser();
    }

    @Provides
    @Singleton
    TableOfContentXmlParser provideTableOfContentXmlParser() {
        return new TableOfContentXmlParser();
    }

    @Provides
    @Singleton
    AnbUtils provideAnbUtils() {
        return new AnbUtils();
    }


}
