package com.renrolia.norsavio.api.detection.engines.face.detector;

/**
 * Marker interface with no members; NorsaVioFaceDetector implements it.
 */
public interface FaceDetector2 {
}
