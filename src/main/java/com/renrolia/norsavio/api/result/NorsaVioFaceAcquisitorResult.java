package com.renrolia.norsavio.api.result;

/**
 * Result of a face capture.
 */
public enum NorsaVioFaceAcquisitorResult {
    FACE_ACQUIRED,
    ERROR
}
