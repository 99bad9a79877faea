package com.renrolia.norsavio.api;

import com.renrolia.norsavio.api.face.listener.FaceAcquisitorListener;
import com.renrolia.norsavio.api.result.NorsaVioFaceAcquisitorData;
import com.renrolia.norsavio.api.result.NorsaVioFaceAcquisitorResult;

import java.util.HashMap;
import java.util.Map;

class NorsaVioAPI$15 implements FaceAcquisitorListener {
    final NorsaVioAPI this$0;

    NorsaVioAPI$15(NorsaVioAPI this$0) {
        // Wraps the app listener so it is always called through handler, on the handler's thread
        // rather than the thread that reported the capture.
        this.this$0 = this$0;
    }

    @Override
    public void onFaceAcquired(final NorsaVioFaceAcquisitorResult acquiredResult, final NorsaVioFaceAcquisitorData acquiredData, final NorsaVioAPIError acquiredError) {
        this.this$0.handler.post(new Runnable() {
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
                NorsaVioAPI$15.this.this$0.faceAcquisitorListener.onFaceAcquired(faceAcquisitorResult, acquiredData, antispoofingError);
            }
        });
    }
}
