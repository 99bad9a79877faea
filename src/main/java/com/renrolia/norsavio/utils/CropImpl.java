/*
 * Crops a rectangle out of an image file or an in-memory Mat and writes the crop to the
 * destination path. The rectangle is clamped to the image first. The file-based variants read the
 * source, hand it to the Mat variant and then release it. cropMRZPassport widens the rectangle by
 * the MRZ margin before cropping and keeps the result.
 */
package com.renrolia.norsavio.utils;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.tools.Crop;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.Rect;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;

/**
 * Crops image regions with OpenCV and writes them to the destination image.
 */
public class CropImpl implements Crop {

    private final OpenCVUtilsImpl openCVUtils;

    public CropImpl(OpenCVUtilsImpl openCVUtils) {
        this.openCVUtils = openCVUtils;
    }

    @Override
    public OpenCVImage cropImage(NorsaVioImage source, NorsaVioImage destination, Rect region) {
        return cropImage(source, destination, region, false);
    }

    @Override
    public OpenCVImage cropImage(NorsaVioImage source, NorsaVioImage destination, Rect region, boolean keepCrop) {
        OpenCVImage image = openCVUtils.readImage(source);
        OpenCVImage crop = cropImage(image, destination, openCVUtils.checkBBIsNotOutOfBounds(region, image));
        image.release();
        // When keepCrop is false the crop is only written to disk, so its native memory is freed
        // and null is returned.
        if (!keepCrop) {
            crop.release();
            return null;
        }
        return crop;
    }

    @Override
    public OpenCVImage cropImage(OpenCVImage source, NorsaVioImage destination, Rect region) {
        Rect bounded = openCVUtils.checkBBIsNotOutOfBounds(region, source);
        OpenCVImageImpl crop = new OpenCVImageImpl();
        // A rectangle that lies fully outside the image clamps to zero width or height; in that
        // case nothing is written and an empty image is returned.
        if (bounded.width > 0 && bounded.height > 0) {
            // The submatrix shares the source pixels, and copyTo gives the crop its own buffer, so
            // the crop stays valid after the caller releases the source.
            new Mat((Mat) source, new org.opencv.core.Rect(bounded.x, bounded.y, bounded.width, bounded.height)).copyTo(crop);
            Imgcodecs.imwrite(destination.getPath(), crop);
        }
        return crop;
    }

    @Override
    public OpenCVImage cropMRZPassport(NorsaVioImage source, NorsaVioImage destination, Rect region) {
        return cropImage(source, destination, openCVUtils.extendMRZCoordinates(region), true);
    }
}
