package com.renrolia.norsavio.api.face.acquisitor;

/**
 * Captures a face from the frames of a running video session.
 */
public interface FaceAcquisitor {
}
