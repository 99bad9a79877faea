/*
 * Rotates an OpenCV image by any whole number of quarter turns into a new image. The turn count is
 * first reduced to 0..3, and zero turns gives a plain copy.
 */
package com.renrolia.norsavio.utils;

import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.Rotate;

import org.opencv.core.Core;
import org.opencv.core.Mat;

/**
 * Rotates images by quarter turns with OpenCV.
 */
public class RotateImpl implements Rotate {

    @Override
    public OpenCVImage rotateImage(OpenCVImage image, int quarterTurns) {
        // Works for negative counts too: -1 gives ((-1 % 4) + 4) % 4 = 3, which is one
        // counterclockwise turn, and 5 gives 1.
        int turns = ((quarterTurns % 4) + 4) % 4;
        OpenCVImageImpl rotated = new OpenCVImageImpl();
        if (turns == 0) {
            ((Mat) image).copyTo(rotated);
        } else {
            int code = turns == 1 ? Core.ROTATE_90_CLOCKWISE : turns == 2 ? Core.ROTATE_180 : Core.ROTATE_90_COUNTERCLOCKWISE;
            Core.rotate((Mat) image, rotated, code);
        }
        return rotated;
    }
}
