package com.renrolia.mobbid.core.impl;

import android.content.res.Configuration;
import android.view.Surface;

/**
 * Orientation helpers of the capture views.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * The device orientation as a quarter-turn count from portrait (0 portrait, 1 landscape, 2 reverse
     * portrait, 3 reverse landscape), from the configuration orientation and the display rotation. A
     * device whose natural orientation is landscape reports rotation 0 in landscape.
     */
    public static int getOrientation(int configurationOrientation, int rotation) {
        boolean landscape = configurationOrientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean rotated = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        return landscape != rotated ? (rotation + 1) % 4 : rotation;
    }
}
