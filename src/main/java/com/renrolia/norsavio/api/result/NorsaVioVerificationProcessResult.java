package com.renrolia.norsavio.api.result;

/**
 * Result of a verification process query.
 */
public enum NorsaVioVerificationProcessResult {
    OK,
    ERROR;

    /** The result named by text (any case); ERROR for anything else. */
    public static NorsaVioVerificationProcessResult fromString(String text) {
        for (NorsaVioVerificationProcessResult result : values()) {
            if (result.name().equalsIgnoreCase(text)) {
                return result;
            }
        }
        return ERROR;
    }
}
