package com.renrolia.norsavio.api.result;

import org.json.JSONObject;

/**
 * The state of a verification process, as the server's answer gives it.
 */
public class NorsaVioVerificationProcessResultData {

    private final JSONObject data;

    public NorsaVioVerificationProcessResultData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
