/*
 * Carries an SDK error to its callers: an error code, an optional underlying API error and an
 * optional map of extra details, all replaceable through setters. It is Serializable, and
 * ERROR_KEY is a shared key string for it. toString renders the code followed by any extra
 * details.
 */
package com.renrolia.mobbid.core.ui;

import com.renrolia.mobbid.core.MobbIDAPIError;

import java.io.Serializable;
import java.util.Map;

public class MobbIDSDKError implements Serializable{

    public static final String ERROR_KEY = "errorDetails";

    private MobbIDSDKErrorCode errorCode;
    private MobbIDAPIError reason;

    /**
     * May be null, in which case toString leaves out the braced section; the constructor and
     * setter store the given map reference without copying it.
     */
    private Map<String, String> extraInfo;

    public MobbIDSDKError(MobbIDSDKErrorCode errorCode, MobbIDAPIError reason, Map<String, String> extraInfo){
        this.errorCode = errorCode;
        this.reason = reason;
        this.extraInfo = extraInfo;
    }

    public MobbIDSDKErrorCode getErrorCode() {
        return errorCode;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }

    public MobbIDAPIError getReason() {
        return reason;
    }

    public void setErrorCode(MobbIDSDKErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setReason(MobbIDAPIError reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // errorCode must be non-null here or this throws NullPointerException; reason is not part
        // of the text. Example: code X with extras {a=1} gives "X { (a=1)}", and the pair order
        // follows the map's iteration order.
        String returnString = errorCode.toString();
        if (extraInfo != null) {
            returnString = returnString + " {";
            for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
                returnString = returnString + " (" + entry.getKey() + "=" + entry.getValue() + ")";
            }
            returnString = returnString + "}";
        }
        return returnString;
    }
}
