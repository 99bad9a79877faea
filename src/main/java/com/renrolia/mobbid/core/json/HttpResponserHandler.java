package com.renrolia.mobbid.core.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrolia.core.http.RequestCallback;
import com.renrolia.mobbid.core.MobbIDAPIError;
import com.renrolia.mobbid.core.MobbIDAPIErrorCode;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks the body a MobbID server request answered to its callback: a body that is not a JSON
 * object with a "description" is an unexpected error.
 */
public class HttpResponserHandler {

    private final RequestCallback callback;

    public HttpResponserHandler(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * @return the error the body stands for, or null when it is a well-formed answer
     */
    public MobbIDAPIError parseError(String content) {
        String details;
        try {
            JsonElement element = content == null ? null : JsonParser.parseString(content);
            if (element != null && element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("description") && object.get("description").isJsonPrimitive()) {
                    return null;
                }
            }
            details = "Unexpected answer: " + content;
        } catch (RuntimeException e) {
            details = e.getMessage();
        }
        Map<String, String> extraInfo = new HashMap<>();
        extraInfo.put("errorDetails", details);
        return new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_UNEXPECTED, extraInfo);
    }
}
