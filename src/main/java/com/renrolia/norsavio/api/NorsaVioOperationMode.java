package com.renrolia.norsavio.api;

/**
 * Which sides of a document a scan reads.
 */
public enum NorsaVioOperationMode {
    SCAN_BOTH_SIDES,
    SCAN_ONLY_FRONT,
    SCAN_ONLY_BACK
}
