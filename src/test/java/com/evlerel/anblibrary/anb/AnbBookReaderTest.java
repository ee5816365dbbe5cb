/*
 * Tests AnbBookReader against small .anb archives built on the fly in a temporary folder, and
 * against a bundled book read from the app assets under Robolectric. One test checks that the
 * manifest fields, the nested table of contents and the extracted chapter files all come through.
 * Another checks that reading a second book wipes the first book's files. A third checks that each
 * way an archive can be broken maps to its own exception type or message.
 */
package com.evlerel.anblibrary.anb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evlerel.anblibrary.exceptions.AnbException;
import com.evlerel.anblibrary.exceptions.AnbFileNotFoundException;
import com.evlerel.anblibrary.exceptions.AnbXmlParsingException;
import com.evlerel.anblibrary.model.Book;
import com.evlerel.anblibrary.model.ChapterItem;
import com.evlerel.anblibrary.model.SectionItem;
import com.evlerel.anblibrary.model.TableOfContents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AnbBookReaderTest {

    /**
     * The toc element names toc.xml, and the manifest lists two authors so that index 1 can be
     * checked.
     */
    private static final String MANIFEST = "<manifest><title>Tales</title><description>Short tales</description>"
            + "<language>en</language><author>A. Writer</author><author>B. Writer</author><toc>toc.xml</toc></manifest>";
    /**
     * Holds one top-level chapter and a section titled More that contains a chapter in a
     * subfolder; the tests address them as main/more and main/more/two.
     */
    private static final String TOC = "<toc><chapter file=\"one.html\">One</chapter>"
            + "<section title=\"More\"><chapter file=\"part/two.html\">Two</chapter></section></toc>";

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private final AnbBookReader mReader = new AnbBookReader(RuntimeEnvironment.getApplication());

    /**
     * Arguments pair up as entry name, then text, and the text is encoded as UTF-8. An odd count
     * throws ArrayIndexOutOfBoundsException when it reaches the missing text.
     */
    private File book(String... namesAndTexts) throws IOException {
        File file = mFolder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    @Test
    public void readsABookFileIntoABook() throws Exception {
        Book book = mReader.readBook(book("BookManifest.xml", MANIFEST, "toc.xml", TOC,
                "one.html", "<p>1</p>", "part/two.html", "<p>2</p>"));

        assertEquals("Tales", book.getTitle());
        assertEquals("Short tales", book.getDescription());
        assertEquals("en", book.getLanguage());
        assertEquals("B. Writer", book.getAuthors().get(1).getName());
        TableOfContents toc = book.getTableOfContents();
        assertEquals("More", toc.getSectionByPath("main/more").getTitle());
        ChapterItem two = toc.getChapterByPath("main/more/two");
        // The chapter's relative file path resolves against the book's files folder, which proves
        // the entry in the subfolder was unpacked there.
        assertTrue(new File(book.getBookFilesFolder(), two.getFilePath()).isFile());
        assertEquals("main/more/two", toc.getFlatChaptersList().getChapterPathByPosition(1));
    }

    @Test
    public void readsTheBundledBookFromTheAssets() throws Exception {
        Book book = mReader.readBookFromAssets("book.anb");

        // The expected title and the nested section path come from book.anb in the app's assets,
        // not from the archives built in this test.
        assertEquals("Сад у реки", book.getTitle());
        SectionItem appendix = book.getTableOfContents().getSectionByPath("main/chast-vtoraya/priloyoenie");
        assertEquals("Записки садовника", appendix.getChildren().get(0).getTitle());
        // A missing asset surfaces as FileNotFoundException itself, not wrapped in AnbException,
        // because AssetsFileExtractor rethrows it unchanged.
        assertThrows(FileNotFoundException.class, () -> mReader.readBookFromAssets("missing.anb"));
    }

    @Test
    public void aSecondBookReplacesTheFilesOfTheFirst() throws Exception {
        Book first = mReader.readBook(book("BookManifest.xml", MANIFEST, "toc.xml", TOC, "one.html", "<p>1</p>"));
        Book second = mReader.readBook(book("BookManifest.xml", MANIFEST.replace("Tales", "Other"),
                "toc.xml", TOC.replace("one.html", "first.html"), "first.html", "<p>1</p>"));

        assertEquals("Other", second.getTitle());
        // Both books share the one extracted-book folder, so one.html from the first read no
        // longer exists once the second book is read.
        assertFalse(new File(first.getBookFilesFolder(), "one.html").exists());
        assertTrue(new File(second.getBookFilesFolder(), "first.html").exists());
    }

    @Test
    public void reportsEachBrokenBook() throws Exception {
        File missing = new File(mFolder.getRoot(), "missing.anb");
        assertThrows(AnbFileNotFoundException.class, () -> mReader.readBook(missing));

        // An empty file is not a valid zip. The failure must be a plain AnbException, not the
        // not-found subtype.
        AnbException noZip = assertThrows(AnbException.class, () -> mReader.readBook(mFolder.newFile("plain.anb")));
        assertFalse(noZip instanceof AnbFileNotFoundException);

        // The missing-manifest and missing-toc cases are told apart only by how their messages
        // start.
        AnbException noManifest = assertThrows(AnbException.class, () -> mReader.readBook(book("toc.xml", TOC)));
        assertTrue(noManifest.getMessage().startsWith("Файл Manifest не найден"));

        AnbException noToc = assertThrows(AnbException.class, () -> mReader.readBook(book("BookManifest.xml", MANIFEST)));
        assertTrue(noToc.getMessage().startsWith("Файл TOC (содержание) не найден"));

        // These cases cover parsing errors: a wrong manifest root, a wrong toc root, and a
        // manifest with no title. The first and last archives hold no toc.xml yet still fail on
        // parsing, so the manifest is checked before the toc file is looked for.
        assertThrows(AnbXmlParsingException.class, () -> mReader.readBook(book("BookManifest.xml", "<book><title>X</title></book>")));
        assertThrows(AnbXmlParsingException.class, () -> mReader.readBook(book("BookManifest.xml", MANIFEST, "toc.xml", "<contents/>")));
        assertThrows(AnbXmlParsingException.class, () -> mReader.readBook(book("BookManifest.xml", MANIFEST.replace("<title>Tales</title>", ""))));
    }
}
