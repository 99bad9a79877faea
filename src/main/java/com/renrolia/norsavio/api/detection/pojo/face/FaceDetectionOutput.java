/*
 * Pairs the face feedback data with the FaceDetectedEvent of a face detection. As a
 * BaseDetectionResult, it can be handed to DetectionFeedback.onDetectionFinished.
 */
package com.renrolia.norsavio.api.detection.pojo.face;

import com.renrolia.norsavio.api.detection.pojo.BaseDetectionResult;
import com.renrolia.norsavio.api.event.FaceDetectedEvent;

/**
 * The result of a face detection: the best face frame.
 */
public class FaceDetectionOutput extends BaseDetectionResult {
    /**
     * Both references stay null until their setters run, and getters return the same objects that
     * were set.
     */
    private NorsaVioFaceDetectionFeedbackData feedbackData;
    private FaceDetectedEvent faceDetectedEvent;

    public NorsaVioFaceDetectionFeedbackData getFeedbackData() {
        return feedbackData;
    }

    public void setFeedbackData(NorsaVioFaceDetectionFeedbackData feedbackData) {
        this.feedbackData = feedbackData;
    }

    public FaceDetectedEvent getFaceDetectedEvent() {
        return faceDetectedEvent;
    }

    public void setFaceDetectedEvent(FaceDetectedEvent faceDetectedEvent) {
        this.faceDetectedEvent = faceDetectedEvent;
    }
}
