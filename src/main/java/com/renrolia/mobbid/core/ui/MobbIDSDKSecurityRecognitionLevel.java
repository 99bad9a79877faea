package com.renrolia.mobbid.core.ui;

/**
 * This enum contains the list of Security levels when recognise biometric parameters.
 */
public enum MobbIDSDKSecurityRecognitionLevel {
    /**
     * Reordering these constants changes their ordinal() and compareTo results.
     */
    HIGHLY_SECURE,
    SECURE,
    COMFORT
}
