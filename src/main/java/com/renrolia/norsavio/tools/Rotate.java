package com.renrolia.norsavio.tools;

/**
 * Rotates an image by quarter turns.
 */
public interface Rotate {

    /** Returns a new image turned clockwise by quarterTurns times 90 degrees. */
    OpenCVImage rotateImage(OpenCVImage image, int quarterTurns);
}
