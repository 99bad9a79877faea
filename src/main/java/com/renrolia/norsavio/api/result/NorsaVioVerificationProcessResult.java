package com.renrolia.norsavio.api.result;

/**
 * Result of a verification process query.
 */
public enum NorsaVioVerificationProcessResult {
    OK,
    ERROR
}
