package com.renrolia.norsavio.api.result;

/**
 * Feedback shown while a document is being detected.
 */
public enum NorsaVioDetectionFeedbackResult {
    DOCUMENT_NOT_DETECTED,
    DOCUMENT_DETECTED_HOLD_ON,
    FACE_DETECTED_HOLD_ON,
    DOCUMENT_TOO_FAR,
    DOCUMENT_OUT_OF_OVERLAY_BOUNDS,
    DARK_FRAME,
    OVEREXPOSED_FRAME,
    SPARKLY_FRAME,
    BAD_DOCUMENT_TD1_FRONT,
    BAD_DOCUMENT_TD1_BACK,
    BAD_DOCUMENT_TD2,
    BAD_DOCUMENT_TD3,
    PDF417_STILL_LOOKING,
    PDF417_DETECTED,
    PDF417_TIMEOUT
}
