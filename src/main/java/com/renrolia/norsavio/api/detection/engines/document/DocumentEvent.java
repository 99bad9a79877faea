/*
 * Enumerates the feedback that document engines report while they work. Because it implements
 * Event, each constant can be passed to DetectionFeedback.onFeedbackEvent.
 */
package com.renrolia.norsavio.api.detection.engines.document;

import com.renrolia.norsavio.api.detection.engines.Event;

/**
 * Feedback of the document engines while they look for a document.
 */
public enum DocumentEvent implements Event {
    SEARCHING_DOCUMENT,
    DOCUMENT_DETECTED,
    DOCUMENT_NOT_DETECTED,
    DOCUMENT_TOO_FAR,
    DOCUMENT_OUT_OF_OVERLAY_BOUNDS,
    DARK_FRAME,
    OVEREXPOSED_FRAME,
    SPARKLY_FRAME,
    BLURRY_FRAMES,
    BAD_DOCUMENT_TD1_FRONT,
    BAD_DOCUMENT_TD1_BACK,
    BAD_DOCUMENT_TD2,
    BAD_DOCUMENT_TD3,
    /**
     * PDF417_DETECTED and PDF417_TIMEOUT share names with Status constants but are separate
     * values, so comparing a constant here with one from Status is never equal.
     */
    PDF417_STILL_LOOKING,
    PDF417_DETECTED,
    PDF417_TIMEOUT
}
