/*
 * Holds an SDK error code with an optional map of string details, both settable after construction
 * and serializable. toString renders the code, then each entry, e.g. CODE { (a=1) (b=2)}.
 */
package com.renrolia.mobbid.core;

import com.renrolia.mobbid.core.ui.MobbIDSDKErrorCode;

import java.io.Serializable;
import java.util.Map;

/**
 * MobbID SDK error.
 */
public class MobbIDError implements Serializable {

    public static final String ERROR_KEY = "errorDetails";

    private MobbIDSDKErrorCode errorCode;

    private Map<String, String> extraInfo;

    public MobbIDError(MobbIDSDKErrorCode errorCode, Map<String, String> extraInfo) {
        this.errorCode = errorCode;
        this.extraInfo = extraInfo;
    }

    public MobbIDSDKErrorCode getErrorCode() {
        return errorCode;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }

    public void setErrorCode(MobbIDSDKErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {

        String errorInfo;

        // A null errorCode makes this throw.
        errorInfo = errorCode.toString();

        if (extraInfo != null) {
            errorInfo += " {";

            // The order of entries follows the map's own iteration order.
            for (Map.Entry<String, String> extra : extraInfo.entrySet()) {
                errorInfo += " (" + extra.getKey() + "=" + extra.getValue() + ")";
            }

            errorInfo += "}";
        }

        return errorInfo;
    }
}
