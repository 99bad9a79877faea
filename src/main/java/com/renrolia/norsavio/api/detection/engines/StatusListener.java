/*
 * Callback contract that receives detection status results and face feedback events, each paired
 * with its detection data.
 */
package com.renrolia.norsavio.api.detection.engines;

import com.renrolia.norsavio.api.detection.pojo.BaseDetectionResult;
import com.renrolia.norsavio.api.detection.pojo.face.NorsaVioFaceDetectionFeedbackData;

public interface StatusListener {
    /**
     * Notify status results
     */
    void onStatus(Status status, BaseDetectionResult detectionResult);

    /**
     * Feedback events carry face-specific data, while onStatus takes the general base detection
     * result.
     */
    void onFeedbackEvent(Event event, NorsaVioFaceDetectionFeedbackData detectionResult);
}
