package com.renrolia.norsavio.api.face;

/**
 * How a selfie is captured: a still face, or a video with a head movement.
 */
public enum NorsaVioFaceValidationMode {
    DEFAULT,
    LIVENESS_VIDEO_HEAD_MOVEMENT;

    /** The mode named by value (any case); DEFAULT when there is none. */
    public static NorsaVioFaceValidationMode getNorsaVioFaceValidationMode(String value) {
        for (NorsaVioFaceValidationMode mode : values()) {
            if (mode.name().equalsIgnoreCase(value)) {
                return mode;
            }
        }
        return DEFAULT;
    }
}
