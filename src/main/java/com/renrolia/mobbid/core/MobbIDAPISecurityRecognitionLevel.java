package com.renrolia.mobbid.core;

/**
 * Security level of a biometric recognition, from the most permissive to the strictest.
 */
public enum MobbIDAPISecurityRecognitionLevel {
    COMFORT, SECURE, HIGHLY_SECURE
}
