package com.renrolia.norsavio.ux.utils;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Geometry of the face overlay: an upright oval centred in the view, 70% of the shorter side wide
 * and 1.3 times as tall as wide (wider than tall when the screen is rotated by 90 or 270 degrees).
 */
public class FaceViewUtil {

    private static final float WIDTH_RATIO = 0.7f;
    private static final float HEIGHT_TO_WIDTH = 1.3f;

    /** Shrinks bound to the rectangle of the face oval. */
    public static void makeFaceRect(Rect bound, int rotation) {
        boolean rotated = rotation == 90 || rotation == 270 || rotation == -90 || rotation == -270;
        int shorter = Math.min(bound.width(), bound.height());
        int faceWidth = Math.round(shorter * WIDTH_RATIO);
        int faceHeight = Math.round(faceWidth * HEIGHT_TO_WIDTH);
        if (rotated) {
            int swap = faceWidth;
            faceWidth = faceHeight;
            faceHeight = swap;
        }
        faceWidth = Math.min(faceWidth, bound.width());
        faceHeight = Math.min(faceHeight, bound.height());
        int left = bound.centerX() - faceWidth / 2;
        int top = bound.centerY() - faceHeight / 2;
        bound.set(left, top, left + faceWidth, top + faceHeight);
    }

    /** Makes path the face oval inside bound, scaled around its centre. */
    public static void makeFacePath(Path path, Rect bound, float scale, int rotation) {
        path.reset();
        float halfWidth = bound.width() * scale / 2f;
        float halfHeight = bound.height() * scale / 2f;
        RectF oval = new RectF(bound.exactCenterX() - halfWidth, bound.exactCenterY() - halfHeight,
                bound.exactCenterX() + halfWidth, bound.exactCenterY() + halfHeight);
        // Start at the top of the oval so a progress segment grows clockwise from there.
        path.addArc(oval, -90f + rotation, 360f);
    }
}
