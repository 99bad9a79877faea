/*
 * Flips an image horizontally and vertically at once; flip code -1 is the same as a 180-degree
 * turn. The result is written to the destination path and the temporary Mat is released.
 */
package com.renrolia.norsavio.utils;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.tools.Flip;
import com.renrolia.norsavio.tools.OpenCVImage;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;

/**
 * Flips images around both axes with OpenCV and writes them.
 */
public class FlipImpl implements Flip {

    @Override
    public void flipImage(OpenCVImage image, NorsaVioImage destination) {
        Mat flipped = new Mat();
        Core.flip((Mat) image, flipped, -1);
        Imgcodecs.imwrite(destination.getPath(), flipped);
        flipped.release();
    }
}
