/*
 * Subtype of AnbException raised by both XML parsers when XPath evaluation fails, the root element
 * is missing or a required manifest tag is absent.
 */
package com.evlerel.anblibrary.exceptions;

public class AnbXmlParsingException extends AnbException {
	public AnbXmlParsingException() {
		super();
	}

    public AnbXmlParsingException(String detailMessage) {
        super(detailMessage);
    }

    public AnbXmlParsingException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AnbXmlParsingException(Throwable throwable) {
        super(throwable);
    }
}
