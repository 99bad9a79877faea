/*
 * Single-method callback that receives the outcome of a document side detection.
 */
package com.renrolia.norsavio.api.listener;

import com.renrolia.norsavio.api.NorsaVioAPIError;
import com.renrolia.norsavio.api.result.NorsaVioDetectionResult;
import com.renrolia.norsavio.api.result.NorsaVioDetectionResultData;

/**
 * Receives the document side detected.
 */
public interface IDDocumentDetectionListener {

    /**
     * Result, data and error arrive together in one call. The interface does not say which of them
     * may be null.
     */
    void onIDDocumentDetected(NorsaVioDetectionResult result, NorsaVioDetectionResultData data, NorsaVioAPIError error);
}
