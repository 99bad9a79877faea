/*
 * Base for detection results. It carries an optional API error, the detected event and face
 * feedback. onUpdate does nothing here and is a hook that subclasses may override to react to
 * document payload updates.
 */
package com.renrolia.norsavio.api.detection.pojo;

import com.renrolia.norsavio.api.NorsaVioAPIError;
import com.renrolia.norsavio.api.detection.pojo.face.NorsaVioFaceDetectionFeedbackData;
import com.renrolia.norsavio.api.detection.pojo.DocumentPayload;
import com.renrolia.norsavio.api.event.DetectedEvent;

public abstract class BaseDetectionResult {

    /**
     * This class has no setter for the error, so it stays null.
     */
    private NorsaVioAPIError error;

    protected DetectedEvent event;
    protected NorsaVioFaceDetectionFeedbackData feedback;

    public void setFeedback(NorsaVioFaceDetectionFeedbackData feedback) {
        this.feedback = feedback;
    }

    public NorsaVioAPIError getError() {
        return error;
    }

    public NorsaVioFaceDetectionFeedbackData getFeedback() {
        return feedback;
    }

    public DetectedEvent getEvent() {
        return event;
    }

    public void setEvent(DetectedEvent event) {
        this.event = event;
    }

    public void onUpdate(DocumentPayload documentTrackingPayload) {}

}
