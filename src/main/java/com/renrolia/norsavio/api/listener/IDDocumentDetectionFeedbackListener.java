package com.renrolia.norsavio.api.listener;

import com.renrolia.norsavio.api.result.NorsaVioDetectionFeedbackResult;

/**
 * Receives the feedback while a document is being detected.
 */
public interface IDDocumentDetectionFeedbackListener {

    void onIDDocumentDetection(NorsaVioDetectionFeedbackResult result);

    void onNewOrientationDetected(int orientation);
}
