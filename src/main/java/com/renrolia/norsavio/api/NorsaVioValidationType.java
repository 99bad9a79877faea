package com.renrolia.norsavio.api;

/**
 * Kind of a biometric validation.
 */
public enum NorsaVioValidationType {
    FACE,
    VIDEO_LIVENESS,
    VIDEO_RECORDING
}
