/*
 * Builds a TableOfContents tree from table-of-contents XML. An XPath query picks the section and
 * chapter elements directly under the toc root. Each section is filled recursively from its DOM
 * children before it is added, so TableOfContents records paths for the whole subtree. Ids are
 * slugs of the titles, so two items with the same title in the same section share a path.
 */
package com.evlerel.anblibrary.parser;

import com.evlerel.anblibrary.exceptions.AnbXmlParsingException;
import com.evlerel.anblibrary.model.ChapterItem;
import com.evlerel.anblibrary.model.SectionItem;
import com.evlerel.anblibrary.model.TableOfContents;
import com.github.slugify.Slugify;

import java.io.File;
import java.io.StringReader;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Класс TableOfContentXmlParser предназначен для парсинга XML-файла
 * содержания. Полученный результат возвращается
 * в виде экземпляра класса TableOfContents
 */
public class TableOfContentXmlParser {
    private XPath mXpathXmlParser;
    /**
     * Turns titles into the unique ids that make up item paths.
     */
    private Slugify mSlugify;


    public TableOfContentXmlParser() {
        mXpathXmlParser = XPathFactory.newInstance().newXPath();
        mSlugify = new Slugify();
    }

    public TableOfContents readTableOfContents(String xml) {
        if (xml == null) {
            throw new NullPointerException("XML can not be null");
        }
        try {
            return parseTocXml(xml);
        } catch (XPathExpressionException exception) {
            throw new AnbXmlParsingException("Ошибка при парсинге XML", exception);
        }
    }

    private TableOfContents parseTocXml(String xml) throws XPathExpressionException {
        // Selects only direct children of the toc root; nested items are reached later by walking
        // the DOM.
        String xpathTocRootSelector = "/toc/*[local-name()='section' or local-name()='chapter']";
        XPathExpression tocItemsSelectExpression = mXpathXmlParser.compile(xpathTocRootSelector);
        NodeList tocNodes = (NodeList) tocItemsSelectExpression.evaluate(new InputSource(new StringReader(xml)), XPathConstants.NODESET);
        // A document with no top-level section or chapter, including one without a toc root, is
        // treated as invalid input.
        if (tocNodes != null && tocNodes.getLength() > 0) {
            return getTableOfContentsFromNodeList(tocNodes);
        }
        else {
            throw new AnbXmlParsingException(String.format("Invalid XML: \n%s", xml));
        }
    }

    private TableOfContents getTableOfContentsFromNodeList(NodeList tocNodes) throws XPathExpressionException {
        TableOfContents tableOfContents = new TableOfContents();
        for (int nodePosition = 0; nodePosition < tocNodes.getLength(); nodePosition++) {
            Node nodeItem = tocNodes.item(nodePosition);
            String nodeItemTagName = nodeItem.getNodeName();

            if (nodeItemTagName.equals("section")) {
                SectionItem sectionItem = getSectionFromNode(nodeItem);
                // Children are attached before addChild because TableOfContents registers paths
                // only for the subtree present at that call.
                findChildItemsInSection(sectionItem, nodeItem);
                tableOfContents.addChild(sectionItem);
            } else if (nodeItemTagName.equals("chapter")) {
                tableOfContents.addChild(getChapterFromNode(nodeItem));
            }
        }
        return tableOfContents;
    }

    private void findChildItemsInSection(SectionItem parentSection, Node sectionNode) {
        // getChildNodes also returns text and comment nodes; their names, such as #text, match
        // neither tag and are skipped.
        NodeList chapterNodes = sectionNode.getChildNodes();
        for (int i = 0; i < chapterNodes.getLength(); i++) {
            Node nodeItem = chapterNodes.item(i);
            String nodeItemTagName = nodeItem.getNodeName();
            if (nodeItemTagName.equals("section")) {
                SectionItem sectionItem = getSectionFromNode(nodeItem);
                parentSection.addChild(sectionItem);
                // Attaching the section before filling it works here because paths are registered
                // only when the top-level section is added.
                findChildItemsInSection(sectionItem, nodeItem);
            } else if (nodeItemTagName.equals("chapter")) {
                parentSection.addChild(getChapterFromNode(nodeItem));
            }
        }
    }

    private SectionItem getSectionFromNode(Node sectionNode) {
        // A section without a title attribute makes getNamedItem return null, and the resulting
        // NullPointerException is not wrapped as AnbXmlParsingException.
        String sectionTitle = sectionNode.getAttributes().getNamedItem("title").getTextContent();
        String sectionUniqueId = mSlugify.slugify(sectionTitle);
        return new SectionItem(sectionTitle, sectionUniqueId);
    }

    private ChapterItem getChapterFromNode(Node chapterNode) {
        // The title is all text inside the element, untrimmed, and the slug id is derived from it.
        String chapterTitle = chapterNode.getTextContent();
        String chapterUniqueId = mSlugify.slugify(chapterTitle);
        String pagePath = chapterNode.getAttributes().getNamedItem("file").getTextContent();
        // Passing the path through File normalizes it as java.io.File does, collapsing repeated
        // separators and, on Windows, turning / into a backslash.
        String chapterFileName = new File(pagePath).toString();
        return new ChapterItem(chapterTitle, chapterUniqueId, chapterFileName);
    }
}
