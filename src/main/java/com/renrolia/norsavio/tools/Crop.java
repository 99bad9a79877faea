package com.renrolia.norsavio.tools;

import com.renrolia.norsavio.api.NorsaVioImage;

/**
 * Crops a region of an image and writes it to a NorsaVioImage.
 */
public interface Crop {

    OpenCVImage cropImage(NorsaVioImage source, NorsaVioImage destination, Rect region);

    /** With keepCrop the cropped matrix is returned unreleased for further work. */
    OpenCVImage cropImage(NorsaVioImage source, NorsaVioImage destination, Rect region, boolean keepCrop);

    OpenCVImage cropImage(OpenCVImage source, NorsaVioImage destination, Rect region);

    /** Crops the MRZ of a passport page, widened by extendMRZCoordinates. */
    OpenCVImage cropMRZPassport(NorsaVioImage source, NorsaVioImage destination, Rect region);
}
