package com.renrolia.norsavio.api.detection;

/**
 * How the camera preview is fitted on the screen, i.e. where the visible part of the frame sits;
 * the native crop uses it to map screen areas to frame pixels.
 */
public enum CameraAdjustMode {
    CENTERED_TOP_LEFT(0),
    CENTERED_CENTER(1),
    CENTERED_BOTTOM_LEFT(2),
    CENTERED_BOTTOM_RIGHT(3);

    private final int value;

    CameraAdjustMode(int value) {
        this.value = value;
    }

    public static int getValue(CameraAdjustMode mode) {
        return mode.value;
    }
}
