package com.renrolia.norsavio.api;

import com.renrolia.norsavio.api.face.listener.FaceAcquisitorListener;
import com.renrolia.norsavio.api.result.NorsaVioFaceAcquisitorData;
import com.renrolia.norsavio.api.result.NorsaVioFaceAcquisitorResult;

import java.util.HashMap;
import java.util.Map;

class FaceAcquisitorRelay implements FaceAcquisitorListener {
    final NorsaVioAPI api;

    FaceAcquisitorRelay(NorsaVioAPI api) {
        // Wraps the app listener so it is always called through handler, on the handler's thread
        // rather than the thread that reported the capture.
        this.api = api;
    }

    @Override
    public void onFaceAcquired(final NorsaVioFaceAcquisitorResult acquiredResult, final NorsaVioFaceAcquisitorData acquiredData, final NorsaVioAPIError acquiredError) {
        api.handler.post(new Runnable() {
            @Override
            public void run() {
                NorsaVioFaceAcquisitorResult faceAcquisitorResult = acquiredResult;
                NorsaVioAPIError antispoofingError = acquiredError;
                // An antispoofing error that comes with no acquired data is changed in place into
                // CAPTURE_FACE_ERROR, and its extra info is replaced with a generic message. When
                // data is present, the antispoofing error is passed on unchanged.
                if (faceAcquisitorResult == NorsaVioFaceAcquisitorResult.ERROR && antispoofingError != null && antispoofingError.getErrorCode() == NorsaVioAPIErrorCode.ANTISPOOFING_ERROR) {
                    if (acquiredData == null) {
                        Map<String, String> errorMap = new HashMap();
                        errorMap.put(NorsaVioAPIError.ERROR_KEY, "Could not complete the capture process");
                        antispoofingError.setExtraInfo(errorMap);
                        antispoofingError.setErrorCode(NorsaVioAPIErrorCode.CAPTURE_FACE_ERROR);
                    }
                }
                api.faceAcquisitorListener.onFaceAcquired(faceAcquisitorResult, acquiredData, antispoofingError);
            }
        });
    }
}
