package com.renrolia.norsavio.api.result;

import com.renrolia.norsavio.api.NorsaVioAPIError;

/**
 * Posted when an unattended video session ends, with its error (null when it went well) and data.
 */
public class NorsaVioVideoDetectionResultEvent {

    private final NorsaVioAPIError error;
    private final NorsaVioVideoDetectionResultData data;

    public NorsaVioVideoDetectionResultEvent(NorsaVioAPIError error, NorsaVioVideoDetectionResultData data) {
        this.error = error;
        this.data = data;
    }

    public NorsaVioAPIError getError() {
        return error;
    }

    public NorsaVioVideoDetectionResultData getData() {
        return data;
    }
}
