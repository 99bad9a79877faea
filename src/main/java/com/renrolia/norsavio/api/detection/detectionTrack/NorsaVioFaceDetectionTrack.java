package com.renrolia.norsavio.api.detection.detectionTrack;

import android.graphics.RectF;
import android.view.ViewGroup;

/**
 * The camera view container of a face detection, with the area of its overlay where the face must
 * lie (view pixels).
 */
public class NorsaVioFaceDetectionTrack extends NorsaVioDetectionTrack {

    private RectF faceBounds;

    public NorsaVioFaceDetectionTrack(ViewGroup cameraViewContainer) {
        super(cameraViewContainer);
    }

    public RectF getFaceBounds() {
        return faceBounds;
    }

    public void setFaceBounds(RectF faceBounds) {
        this.faceBounds = faceBounds;
    }
}
