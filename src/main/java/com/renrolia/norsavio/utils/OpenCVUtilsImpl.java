/*
 * Implements the image helpers on OpenCV Mats wrapped as OpenCVImageImpl. It owns one crop, one
 * rotate and one flip helper, and the crop helper calls back into this object to read and clamp
 * images. A missing file reads as an empty image instead of failing, so clamping against it yields
 * a zero-size rectangle.
 */
package com.renrolia.norsavio.utils;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.tools.Crop;
import com.renrolia.norsavio.tools.Flip;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.OpenCVUtils;
import com.renrolia.norsavio.tools.Rect;
import com.renrolia.norsavio.tools.Rotate;
import com.renrolia.norsavio.tools.Size;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import java.io.File;

/**
 * The image helpers on OpenCV (the native OpenCV library must be loaded).
 */
public class OpenCVUtilsImpl implements OpenCVUtils {

    /** Share of the MRZ height added above and below it, and of its width on each side. */
    private static final double MRZ_MARGIN = 0.1;

    /**
     * Passing this lets the crop helper read and clamp through this same instance.
     */
    private final Crop crop = new CropImpl(this);
    private final Rotate rotate = new RotateImpl();
    private final Flip flip = new FlipImpl();

    @Override
    public OpenCVImage createImage() {
        return new OpenCVImageImpl();
    }

    @Override
    public OpenCVImage createImage(int rows, int cols, String type) {
        int cvType;
        switch (type) {
            case "8UC3":
                cvType = CvType.CV_8UC3;
                break;
            case "8UC4":
                cvType = CvType.CV_8UC4;
                break;
            // Any other type string, including "8UC1", gives a single-channel 8-bit image, and
            // every type starts filled with zeros.
            default:
                cvType = CvType.CV_8UC1;
        }
        return new OpenCVImageImpl(Mat.zeros(rows, cols, cvType));
    }

    @Override
    public OpenCVImage readImage(NorsaVioImage image) {
        // Reads in colour by default, so a grey file comes back with three channels.
        return readImage(image, Imgcodecs.IMREAD_COLOR);
    }

    @Override
    public OpenCVImage readImage(NorsaVioImage image, int flags) {
        // Checked up front so that a missing file gives an empty image.
        if (image == null || image.getPath() == null || !new File(image.getPath()).exists()) {
            return new OpenCVImageImpl();
        }
        return new OpenCVImageImpl(Imgcodecs.imread(image.getPath(), flags));
    }

    @Override
    public void writeImage(NorsaVioImage destination, OpenCVImage image) {
        Imgcodecs.imwrite(destination.getPath(), (Mat) image);
    }

    @Override
    public void resize(OpenCVImage source, OpenCVImage destination, Size size) {
        Imgproc.resize((Mat) source, (Mat) destination, new org.opencv.core.Size(size.getWidth(), size.getHeight()));
    }

    @Override
    public Rect checkBBIsNotOutOfBounds(Rect rect, NorsaVioImage image) {
        OpenCVImage opened = readImage(image);
        Rect bounded = checkBBIsNotOutOfBounds(rect, opened);
        // The whole image is decoded only to learn its size, and it is released straight away.
        opened.release();
        return bounded;
    }

    /**
     * Moves the corner to at least 0, cuts the far edge at cols and rows, and floors negative
     * sizes to 0. For {-10, 5, 100x50} on a 60x40 image: x=0, y=5, width=min(90,60)-0=60,
     * height=min(55,40)-5=35, giving {0, 5, 60x35}.
     */
    Rect checkBBIsNotOutOfBounds(Rect rect, OpenCVImage image) {
        int x = Math.max(0, rect.x);
        int y = Math.max(0, rect.y);
        int width = Math.max(0, Math.min(rect.x + rect.width, image.cols()) - x);
        int height = Math.max(0, Math.min(rect.y + rect.height, image.rows()) - y);
        return new Rect(x, y, width, height);
    }

    @Override
    public Rect extendMRZCoordinates(Rect rect) {
        // Adds 10% of each side, rounded: a {100, 200, 300x50} MRZ gets dx=30 and dy=5 and becomes
        // {70, 195, 360x60}. The result may reach past the image edges, and the crop path clamps
        // it afterwards.
        int dx = (int) Math.round(rect.width * MRZ_MARGIN);
        int dy = (int) Math.round(rect.height * MRZ_MARGIN);
        return new Rect(rect.x - dx, rect.y - dy, rect.width + 2 * dx, rect.height + 2 * dy);
    }

    @Override
    public Crop getCrop() {
        return crop;
    }

    @Override
    public Rotate getRotate() {
        return rotate;
    }

    @Override
    public Flip getFlip() {
        return flip;
    }
}
