package com.renrolia.norsavio.api.detection.detectionTrack;

import android.graphics.RectF;
import android.view.ViewGroup;

/**
 * The camera view container of a document detection, with the areas of its overlay where the
 * document and its MRZ must lie (view pixels).
 */
public class NorsaVioDocumentDetectionTrack extends NorsaVioDetectionTrack {

    private RectF documentBounds;
    private RectF mrzBounds;

    public NorsaVioDocumentDetectionTrack(ViewGroup cameraViewContainer) {
        super(cameraViewContainer);
    }

    /** The area of the overlay the document must fill. */
    public void setClearZone(float left, float top, float right, float bottom) {
        this.documentBounds = new RectF(left, top, right, bottom);
    }

    /** The area of the overlay where the MRZ must lie. */
    public void setMRZClearZone(float left, float top, float right, float bottom) {
        this.mrzBounds = new RectF(left, top, right, bottom);
    }

    public RectF getDocumentBounds() {
        return documentBounds;
    }

    public void setDocumentBounds(RectF documentBounds) {
        this.documentBounds = documentBounds;
    }

    public RectF getMrzBounds() {
        return mrzBounds;
    }
}
