package com.renrolia.norsavio.api.event;

/**
 * A face was captured (or the capture was cancelled, result 0).
 */
public class FaceDetectedEvent extends DetectedEvent {
    private boolean performValidation;

    public boolean isPerformValidation() {
        return performValidation;
    }

    public void setPerformValidation(boolean performValidation) {
        this.performValidation = performValidation;
    }
}
