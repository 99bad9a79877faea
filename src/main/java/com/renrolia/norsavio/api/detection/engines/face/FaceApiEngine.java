package com.renrolia.norsavio.api.detection.engines.face;

import android.graphics.RectF;

import com.renrolia.norsavio.api.detection.engines.ApiEngine;

/**
 * An engine looking for a face inside the overlay's face area.
 */
public interface FaceApiEngine extends ApiEngine {

    void setFaceBounds(RectF faceBounds);
}
