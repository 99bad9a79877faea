/*
 * Single-method callback that receives a face capture outcome.
 */
package com.renrolia.norsavio.api.face.listener;

import com.renrolia.norsavio.api.NorsaVioAPIError;
import com.renrolia.norsavio.api.result.NorsaVioFaceAcquisitorData;
import com.renrolia.norsavio.api.result.NorsaVioFaceAcquisitorResult;

/**
 * Receives the face captured.
 */
public interface FaceAcquisitorListener {

    /**
     * Result, data and error arrive together in one call. The interface itself does not fix which
     * of them may be null.
     */
    void onFaceAcquired(NorsaVioFaceAcquisitorResult result, NorsaVioFaceAcquisitorData data, NorsaVioAPIError error);
}
