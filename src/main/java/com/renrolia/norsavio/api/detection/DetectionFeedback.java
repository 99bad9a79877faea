package com.renrolia.norsavio.api.detection;

import com.renrolia.norsavio.api.detection.engines.Event;
import com.renrolia.norsavio.api.detection.pojo.BaseDetectionResult;
import com.renrolia.norsavio.api.detection.pojo.face.NorsaVioFaceDetectionFeedbackData;

/**
 * Where the engines' coordinator reports what happens during a detection: feedback while
 * searching, the final result, and changes of the device orientation.
 */
public interface DetectionFeedback {

    void onNewOrientationDetected(int orientation);

    /** data is set by the face engines, null for the others. */
    void onFeedbackEvent(Event event, NorsaVioFaceDetectionFeedbackData data);

    void onDetectionFinished(BaseDetectionResult detectionResult);
}
