/*
 * Serializable holder for one author's name, filled by the manifest parser from each author
 * element's text.
 */
package com.evlerel.anblibrary.model;

import java.io.Serializable;

public class Author implements Serializable {

	private static final long serialVersionUID = 6663408501416574200L;
    private String mName;

    public Author(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
