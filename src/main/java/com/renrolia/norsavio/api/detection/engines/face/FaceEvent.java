package com.renrolia.norsavio.api.detection.engines.face;

import com.renrolia.norsavio.api.detection.engines.Event;

/**
 * Feedback of the face engine while it looks for a face.
 */
public enum FaceEvent implements Event {
    DETECTING_FACE,
    FACE_DETECTED,
    FACE_NOT_DETECTED,
    FACE_NOT_CENTERED,
    OUT_OF_OVERLAY_BOUNDS,
    TOO_FAR,
    TOO_DARK,
    TOO_BLURRED,
    OVEREXPOSED_IMAGE,
    MOUTH_OCCLUSION
}
