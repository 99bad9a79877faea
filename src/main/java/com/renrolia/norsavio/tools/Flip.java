package com.renrolia.norsavio.tools;

import com.renrolia.norsavio.api.NorsaVioImage;

/**
 * Flips an image and writes the result.
 */
public interface Flip {

    /** Writes image flipped around both axes to destination. */
    void flipImage(OpenCVImage image, NorsaVioImage destination);
}
