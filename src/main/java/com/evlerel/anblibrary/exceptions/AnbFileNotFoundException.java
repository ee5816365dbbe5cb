/*
 * Subtype of AnbException that callers can catch separately from other library errors; each
 * constructor forwards its message and cause unchanged.
 */
package com.evlerel.anblibrary.exceptions;

public class AnbFileNotFoundException extends AnbException {
    public AnbFileNotFoundException() {
    }

    public AnbFileNotFoundException(String detailMessage) {
        super(detailMessage);
    }

    public AnbFileNotFoundException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AnbFileNotFoundException(Throwable throwable) {
        super(throwable);
    }
}
