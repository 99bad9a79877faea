package com.renrolia.norsavio.api.face;

/**
 * How a selfie is captured: a still face, or a video with a head movement.
 */
public enum NorsaVioFaceValidationMode {
    DEFAULT,
    LIVENESS_VIDEO_HEAD_MOVEMENT
}
