package com.renrolia.norsavio.api.detection.pojo;

/**
 * The result of a document detection, carrying its DetectedEvent.
 */
public class DocumentDetectionEvent extends BaseDetectionResult {
    private DocumentPayload payload;

    public DocumentPayload getPayload() {
        return payload;
    }

    public void setPayload(DocumentPayload payload) {
        this.payload = payload;
    }
}
