/*
 * Adds one text field, parents, to the base identity document, stored and returned as given with
 * no checks.
 */
package com.renrolia.norsavio.document.prt.idcard;

import com.renrolia.norsavio.document.IDDocument;

/**
 * Portuguese identity card.
 */
public class PRTIDCard extends IDDocument {
    private String parents;

    public String getParents() {
        return parents;
    }

    public void setParents(String parents) {
        this.parents = parents;
    }
}
