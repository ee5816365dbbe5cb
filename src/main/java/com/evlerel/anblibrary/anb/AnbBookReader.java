/*
 * Turns an .anb book file into a Book model by unpacking it into a cache directory and parsing the
 * unpacked XML. readBook has the book cache manager extract the file, then reads BookManifest.xml
 * from the extracted directory. It uses the manifest's table-of-contents file name to load and
 * parse the contents file. readBookFromAssets first copies an asset to a temporary file in the
 * cache directory and feeds it through readBook. Collaborators come from a dependency component,
 * and the extracted directory comes from the same cache manager that does the extraction.
 */
package com.evlerel.anblibrary.anb;

import android.content.Context;

import com.evlerel.anblibrary.di.AnbBookReaderComponent;
import com.evlerel.anblibrary.di.DaggerAnbBookReaderComponent;
import com.evlerel.anblibrary.di.modules.AnbBookReaderModule;
import com.evlerel.anblibrary.exceptions.AnbException;
import com.evlerel.anblibrary.model.Book;
import com.evlerel.anblibrary.model.BookManifest;
import com.evlerel.anblibrary.model.TableOfContents;
import com.evlerel.anblibrary.parser.BookManifestXmlParser;
import com.evlerel.anblibrary.parser.TableOfContentXmlParser;
import com.evlerel.anblibrary.utils.AnbUtils;
import com.evlerel.anblibrary.utils.AssetsFileExtractor;
import com.evlerel.anblibrary.utils.BookCacheManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AnbBookReader {
    /**
     * Fixed name, so every asset read reuses and then deletes the same temporary path in the cache
     * directory.
     */
    static final String TEMP_BOOK_FILE_NAME = "temp_book.anb";
    static final String MANIFEST_FILENAME = "BookManifest.xml";

    private Context mContext;

    private File mAnbCacheDir;
    private File mExtractedBookDir;
    private BookCacheManager mBookCacheManager;
    private BookManifestXmlParser mBookManifestXmlParser;
    private TableOfContentXmlParser mTableOfContentXmlParser;
    private AnbUtils mAnbUtils;

    /**
     * Builds its own dependency component, so each reader made this way gets its own parser and
     * utility instances.
     */
    public AnbBookReader(Context context) {
        this(context, DaggerAnbBookReaderComponent
                .builder()
                .anbBookReaderModule(new AnbBookReaderModule(context))
                .build());
    }

    /**
     * Package-private entry that takes a ready component, letting callers supply other
     * dependencies.
     */
    AnbBookReader(Context context, AnbBookReaderComponent component) {
        mContext = context;

        mBookCacheManager = component.getBookCacheManager();
        mAnbCacheDir = component.getAnbCacheDir();
        mExtractedBookDir = component.getExtractedBookDir();
        mBookManifestXmlParser = component.getBookManifestXmlParser();
        mTableOfContentXmlParser = component.getTableOfContentXmlParser();
        mAnbUtils = component.getAnbUtils();
    }

    /**
     * Прочитать книгу из assets приложения.
     */
    public Book readBookFromAssets(String filePath) throws FileNotFoundException, AnbException {
        // The asset is copied into the cache directory first because readBook works on a File on
        // disk.
        File tempBook = new File(mAnbCacheDir, TEMP_BOOK_FILE_NAME);
        new AssetsFileExtractor(mContext).extract(filePath, tempBook);
        Book book = readBook(tempBook);
        // Removed only after a successful read; the Book points at the extracted folder, not at
        // this temporary file.
        tempBook.delete();
        return book;
    }

    /**
     * Прочитать книгу из файла диске
     */
    public Book readBook(File bookFile) throws FileNotFoundException, AnbException {
        // Extraction must come first, because the manifest and contents files below are looked up
        // inside mExtractedBookDir.
        mBookCacheManager.extractBook(bookFile);

        try {
            BookManifest bookManifest = getBookManifest();

            Book book = new Book();
            book.setTitle(bookManifest.getTitle());
            // Every book read by this reader gets this same folder object.
            book.setBookFilesFolder(mExtractedBookDir);
            book.setCoverImageFileName(bookManifest.getCoverImageFileName());
            book.setDescription(bookManifest.getDescription());
            book.setLanguage(bookManifest.getLanguage());
            book.setAuthors(bookManifest.getAuthors());
            // The manifest names the contents file, so the manifest has to be parsed before this
            // step.
            book.setTableOfContents(getTableOfContent(bookManifest.getTableOfContentFileName()));

            return book;
        } catch (IOException e) {
            throw new AnbException("Ошибка при анализе файла книги", e);
        }
    }

    /**
     * Reads the manifest at a fixed name in the extracted folder as text and parses it; a missing
     * file is reported with its absolute path.
     */
    private BookManifest getBookManifest() throws AnbException, IOException {
        File bookManifestFile = new File(mExtractedBookDir, MANIFEST_FILENAME);
        if (!bookManifestFile.exists()) {
            throw new AnbException("Файл Manifest не найден по пути " + bookManifestFile.getAbsolutePath());
        }

        String manifestFileContent = mAnbUtils.readTextFile(bookManifestFile.getAbsolutePath());

        return mBookManifestXmlParser.readManifest(manifestFileContent);
    }

    /**
     * Same pattern as the manifest, but the file name comes from the manifest and is resolved
     * relative to the extracted folder.
     */
    private TableOfContents getTableOfContent(String tocFileName) throws IOException {
        File tocFile = new File(mExtractedBookDir, tocFileName);
        if (!tocFile.exists()) {
            throw new AnbException("Файл TOC (содержание) не найден по пути " + tocFile.getAbsolutePath());
        }

        String tocFileContent = mAnbUtils.readTextFile(tocFile.getAbsolutePath());

        return mTableOfContentXmlParser.readTableOfContents(tocFileContent);
    }

}
