package com.renrolia.norsavio.api.result;

/**
 * Result of an unattended video session.
 */
public enum VideoUnattendedResult {
    OK,
    ERROR
}
