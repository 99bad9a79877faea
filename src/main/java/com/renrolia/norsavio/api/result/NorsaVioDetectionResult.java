package com.renrolia.norsavio.api.result;

/**
 * Result of a document detection.
 */
public enum NorsaVioDetectionResult {
    OK,
    ERROR
}
