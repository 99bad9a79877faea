/*
 * Adds a list of scan ids to Result's code and description; the list starts empty, but setScanIds
 * stores whatever is given, null included.
 */
package com.renrolia.norsavio.pojos.result;

import java.util.ArrayList;
import java.util.List;

/**
 * The scans found by a search.
 */
public class FindDocumentsResult extends Result {

    private List<String> scanIds = new ArrayList<>();

    public List<String> getScanIds() {
        return scanIds;
    }

    public void setScanIds(List<String> scanIds) {
        this.scanIds = scanIds;
    }
}
