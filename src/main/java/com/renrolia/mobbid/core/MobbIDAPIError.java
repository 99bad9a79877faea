/*
 * Serializable pair of an error code and a map of details; the details may be null.
 */
package com.renrolia.mobbid.core;

import java.io.Serializable;
import java.util.Map;

/**
 * Error of a MobbID API call: its code and optional details (e.g. "errorDetails").
 */
public class MobbIDAPIError implements Serializable {

    private final MobbIDAPIErrorCode errorCode;
    /**
     * Held as passed in, not copied; null when the error has no details.
     */
    private final Map<String, String> extraInfo;

    public MobbIDAPIError(MobbIDAPIErrorCode errorCode, Map<String, String> extraInfo) {
        this.errorCode = errorCode;
        this.extraInfo = extraInfo;
    }

    public MobbIDAPIErrorCode getErrorCode() {
        return errorCode;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public String toString() {
        // With details, the text is the code, a space and the map's own toString; without details,
        // it is only the code.
        return extraInfo == null ? String.valueOf(errorCode) : errorCode + " " + extraInfo;
    }
}
