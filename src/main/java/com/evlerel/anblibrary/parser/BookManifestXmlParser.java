/*
 * Turns the text of a manifest XML document into a BookManifest using XPath and DOM lookups.
 * readManifest rejects null, evaluates /manifest against the string, and reads title, description,
 * language and toc as required tags, cover as optional, and every author element as the author
 * list. XPath failures and missing required content both surface as AnbXmlParsingException.
 */
package com.evlerel.anblibrary.parser;

import com.evlerel.anblibrary.exceptions.AnbXmlParsingException;
import com.evlerel.anblibrary.model.Author;
import com.evlerel.anblibrary.model.BookManifest;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class BookManifestXmlParser {
	/**
	 * Created once per parser instance and reused for every call; javax.xml.xpath.XPath objects
	 * are not thread-safe.
	 */
	private XPath mXpathXmlParser;


	public BookManifestXmlParser() {
		mXpathXmlParser = XPathFactory.newInstance().newXPath();
	}

	public BookManifest readManifest(String xml) {
		if (xml == null) {
			throw new NullPointerException("XML can not be null");
		}
		try {
			return parseXml(xml);
		} catch (XPathExpressionException exception) {
			throw new AnbXmlParsingException("Ошибка при парсинге XML", exception);
		}
	}

	private BookManifest parseXml(String xml) throws XPathExpressionException {
		String parentXpathSelector = "/manifest";
		XPathExpression expression;
		expression = mXpathXmlParser.compile(parentXpathSelector);
		NodeList nodes = (NodeList) expression.evaluate(new InputSource(new StringReader(xml)), XPathConstants.NODESET);
		// An empty node set means the document has no manifest root element; the whole input is
		// then placed in the message.
		if (nodes != null && nodes.getLength() > 0) {
			Node manifestNode = nodes.item(0);
			return getManifestFromNode(manifestNode);
		}
		else {
			throw new AnbXmlParsingException(String.format("Invalid XML: \n%s", xml));
		}
	}

	private BookManifest getManifestFromNode(Node manifestNode) {
		BookManifest bookManifest = new BookManifest();
		bookManifest.setTitle(getFirstChildNodeContent("title", manifestNode, true));
		bookManifest.setCoverImageFileName(getFirstChildNodeContent("cover", manifestNode, false));
		bookManifest.setDescription(getFirstChildNodeContent("description", manifestNode, true));
		bookManifest.setLanguage(getFirstChildNodeContent("language", manifestNode, true));
		bookManifest.setAuthors(getAuthorsFromNode(manifestNode));
		bookManifest.setTableOfContentFileName(getFirstChildNodeContent("toc", manifestNode, true));
		return bookManifest;
	}

	private List<Author> getAuthorsFromNode(Node manifestNode) {
		List<Author> authors = new ArrayList<>();
		// getElementsByTagName searches all descendants, not just direct children, so author
		// elements at any depth count, in document order; with none, the list is empty.
		NodeList authorsNodeList = ((Element) manifestNode).getElementsByTagName("author");
		for (int i = 0; i < authorsNodeList.getLength(); i++) {
			Node authorNode = authorsNodeList.item(i);
			authors.add(new Author(authorNode.getTextContent()));
		}
		return authors;
	}

	private String getFirstChildNodeContent(String tagName, Node parentNode, boolean isNecessary) throws AnbXmlParsingException {
		// Only the first matching descendant at any depth is used, and later duplicates are
		// ignored.
		Node node = ((Element) parentNode).getElementsByTagName(tagName).item(0);

		if (node == null) {
			if (isNecessary) {
				throw new AnbXmlParsingException(String.format("Tag %s not found in Manifest file", tagName));
			}
			return null;
		} else {
			// getTextContent joins all descendant text without trimming, so whitespace around the
			// value is kept.
			return node.getTextContent();
		}
	}
}
