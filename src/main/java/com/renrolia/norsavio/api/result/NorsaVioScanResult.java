package com.renrolia.norsavio.api.result;

/**
 * Result of a document scan.
 */
public enum NorsaVioScanResult {
    COMPLETED,
    PENDING_OTHER_SIDE,
    ERROR
}
