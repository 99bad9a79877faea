package com.renrolia.norsavio.ux.utils;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.ux.OnMarginsUpdates;

/**
 * The focus rectangle of the MRZ overlays: the document outline, 90% of the view's shorter side
 * long, centred, with the proportions of an ID-1 card (85.6 x 54 mm) or of a passport page
 * (125 x 88 mm). The margins are the rectangle's edges in view pixels.
 */
public class MRZFocusMargin {

    private static final float CARD_RATIO = 85.6f / 54f;
    private static final float PASSPORT_RATIO = 125f / 88f;
    private static final float SIZE_RATIO = 0.9f;

    private int width;
    private int height;
    private int rotation;
    private NorsaVioDocumentType norsaVioDocumentType;
    private boolean readPDF417;
    private float marginTop;
    private float marginBottom;
    private float marginLeft;
    private float marginRight;

    /** Forgets the view size until updateWidth/updateHeight give it again. */
    public void updateSizes() {
        width = 0;
        height = 0;
        marginTop = marginBottom = marginLeft = marginRight = 0;
    }

    public void updateWidth(int width) {
        this.width = width;
    }

    public void updateHeight(int height) {
        this.height = height;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setNorsaVioDocumentType(NorsaVioDocumentType norsaVioDocumentType) {
        this.norsaVioDocumentType = norsaVioDocumentType;
    }

    public void setReadPDF417(boolean readPDF417) {
        this.readPDF417 = readPDF417;
    }

    /** Recomputes the rectangle and gives it to listener (left, top, right, bottom). */
    public void calculateFocusBounds(OnMarginsUpdates listener) {
        boolean passport = norsaVioDocumentType != null
                && norsaVioDocumentType.toString().toUpperCase().contains("PASSPORT");
        float ratio = passport && !readPDF417 ? PASSPORT_RATIO : CARD_RATIO;
        boolean landscape = width > height || rotation == 90 || rotation == 270;
        float longSide;
        float shortSide;
        if (landscape) {
            longSide = Math.min(width, height * ratio) * SIZE_RATIO;
            shortSide = longSide / ratio;
        } else {
            longSide = Math.min(width * SIZE_RATIO, height * SIZE_RATIO * ratio);
            shortSide = longSide / ratio;
        }
        float rectWidth = landscape && width < height ? shortSide : longSide;
        float rectHeight = landscape && width < height ? longSide : shortSide;
        marginLeft = (width - rectWidth) / 2f;
        marginRight = marginLeft + rectWidth;
        marginTop = (height - rectHeight) / 2f;
        marginBottom = marginTop + rectHeight;
        if (listener != null) {
            listener.onUpdate(marginLeft, marginTop, marginRight, marginBottom);
        }
    }

    public float getMarginTop() {
        return marginTop;
    }

    public float getMarginBottom() {
        return marginBottom;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public float getMarginRight() {
        return marginRight;
    }
}
