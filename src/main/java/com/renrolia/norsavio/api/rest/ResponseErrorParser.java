package com.renrolia.norsavio.api.rest;

import com.renrolia.norsavio.api.NorsaVioAPIError;
import com.renrolia.norsavio.api.NorsaVioAPIErrorCode;
import com.renrolia.norsavio.api.NorsaVioResultMessages;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns an error answer of the server into an SDK error. Answers carry a "code" ("OK" on success)
 * and a "description".
 */
public class ResponseErrorParser {

    /** The error the answer reports, or null when its code is OK. */
    public NorsaVioAPIError parseError(JSONObject response) {
        String code = response.optString("code", NorsaVioResultMessages.RESULT_CODE_OK);
        if (NorsaVioResultMessages.RESULT_CODE_OK.equals(code)) {
            return null;
        }
        NorsaVioAPIErrorCode errorCode = NorsaVioAPIErrorCode.UNEXPECTED_ERROR;
        String description = response.optString("description", code);
        for (NorsaVioAPIErrorCode candidate : NorsaVioAPIErrorCode.values()) {
            if (candidate.toString().equals(code) || candidate.toString().equals(description)) {
                errorCode = candidate;
                break;
            }
        }
        return new NorsaVioAPIError(errorCode, details(description));
    }

    /** The error for an answer that is not JSON, from its HTTP status code. */
    public NorsaVioAPIError parseError(String body, int httpCode) {
        NorsaVioAPIErrorCode errorCode;
        if (httpCode == 401 || httpCode == 403) {
            errorCode = NorsaVioAPIErrorCode.LICENSE_ERROR;
        } else if (httpCode == 408 || httpCode == 504) {
            errorCode = NorsaVioAPIErrorCode.TIMEOUT_ERROR;
        } else if (httpCode >= 500) {
            errorCode = NorsaVioAPIErrorCode.INTERNAL_SERVER_ERROR;
        } else {
            errorCode = NorsaVioAPIErrorCode.UNEXPECTED_ERROR;
        }
        return new NorsaVioAPIError(errorCode, details(body));
    }

    private static Map<String, String> details(String text) {
        Map<String, String> extraInfo = new HashMap<>();
        extraInfo.put(NorsaVioAPIError.ERROR_KEY, text);
        return extraInfo;
    }
}
