package com.renrolia.norsavio.api.detection.engines.document;

import android.graphics.RectF;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.detection.engines.ApiEngine;

/**
 * An engine looking for a document inside the overlay's document and MRZ areas.
 */
public interface DocumentApiEngine extends ApiEngine {

    void initialize(NorsaVioDocumentSide documentSide, NorsaVioDocumentType documentType);

    void setDocumentBounds(RectF documentBounds);

    void setMrzBounds(RectF mrzBounds);
}
