package com.renrolia.norsavio.api.listener;

import com.renrolia.norsavio.api.detection.pojo.face.NorsaVioFaceDetectionFeedbackData;
import com.renrolia.norsavio.api.result.NorsaVioDetectionFeedbackResult;

/**
 * Receives the face detection feedback.
 */
public interface FaceDetectionFeedbackListener {

    void onFaceDetection(NorsaVioDetectionFeedbackResult result, NorsaVioFaceDetectionFeedbackData data);

    /** The screen turned (degrees); screens with a fixed orientation ignore it. */
    default void onNewOrientationDetected(int orientation) {
    }

}
