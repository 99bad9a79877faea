/*
 * Holds an error code and an optional string-to-string detail map, both replaceable through
 * setters after construction, and renders them as one line of text. The map is stored as given by
 * the constructor or setter.
 */
package com.renrolia.norsavio.api;

import java.io.Serializable;
import java.util.Map;

/**
 * An error code plus an optional map of details. Both can be changed after creation, as
 * NorsaVioAPI.FaceAcquisitorRelay does.
 */
public class NorsaVioAPIError implements Serializable {

    /**
     * Key under which ValidationRequestCallback stores an exception message in the detail map.
     */
    public final static String ERROR_KEY = "errorDetails";

    private NorsaVioAPIErrorCode errorCode;

    private Map<String, String> extraInfo;

    public NorsaVioAPIError(NorsaVioAPIErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public NorsaVioAPIError(NorsaVioAPIErrorCode errorCode, Map<String, String> extraInfo) {
        this.errorCode = errorCode;
        this.extraInfo = extraInfo;
    }

    public NorsaVioAPIErrorCode getErrorCode() {
        return errorCode;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }

    public void setErrorCode(NorsaVioAPIErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        // Starts from the code's description, so UNATTENDED_VIDEO_TIMEOUT prints as TIMEOUT_ERROR;
        // with a map {errorDetails=x} the result is "TIMEOUT_ERROR { (errorDetails=x)}", and with
        // a null map it is just the description.
        String str = errorCode.toString();
        if (extraInfo != null) {
            str += " {";
            for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
                str += " ("+entry.getKey()+"="+entry.getValue()+")";
            }
            str += "}";
        }
        return str;
    }
}
