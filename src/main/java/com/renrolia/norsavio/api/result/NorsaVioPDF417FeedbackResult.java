package com.renrolia.norsavio.api.result;

/**
 * Outcome of a PDF417 reading.
 */
public enum NorsaVioPDF417FeedbackResult {
    PDF417_DETECTED,
    PDF417_TIMEOUT,
    PDF417_CANCELLED
}
