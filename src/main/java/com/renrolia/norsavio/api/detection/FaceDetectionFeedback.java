package com.renrolia.norsavio.api.detection;

import com.renrolia.norsavio.api.detection.pojo.face.NorsaVioFaceDetectionFeedbackData;

/**
 * Detection feedback of the face flows, with the face detection states.
 */
public interface FaceDetectionFeedback extends DetectionFeedback {

    void onNewDetectionState(NorsaVioFaceDetectionFeedbackState state, NorsaVioFaceDetectionFeedbackData data);
}
