/*
 * Unchecked base exception for the library's errors; each constructor passes its message and cause
 * straight to RuntimeException, so callers need not declare it.
 */
package com.evlerel.anblibrary.exceptions;

public class AnbException extends RuntimeException {
	public AnbException() {
		super();
	}

    public AnbException(String detailMessage) {
        super(detailMessage);
    }

    public AnbException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AnbException(Throwable throwable) {
        super(throwable);
    }
}
