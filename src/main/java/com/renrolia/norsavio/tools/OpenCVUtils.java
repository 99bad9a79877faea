package com.renrolia.norsavio.tools;

import com.renrolia.norsavio.api.NorsaVioImage;

/**
 * Image reading, writing, resizing and cropping helpers.
 */
public interface OpenCVUtils {

    OpenCVImage createImage();

    /** A blank image of rows x cols of the given type ("8UC1", "8UC3", ...). */
    OpenCVImage createImage(int rows, int cols, String type);

    /** Reads the image file; an empty image when it does not exist. */
    OpenCVImage readImage(NorsaVioImage image);

    /** Reads the image file with the given read flag (0 = grey, 1 = colour). */
    OpenCVImage readImage(NorsaVioImage image, int flags);

    void writeImage(NorsaVioImage destination, OpenCVImage image);

    void resize(OpenCVImage source, OpenCVImage destination, Size size);

    /** The rectangle clipped to the image bounds. */
    Rect checkBBIsNotOutOfBounds(Rect rect, NorsaVioImage image);

    /** The MRZ rectangle widened by a margin around it. */
    Rect extendMRZCoordinates(Rect rect);

    Crop getCrop();

    Rotate getRotate();

    Flip getFlip();
}
