package com.renrolia.norsavio.utils;

import com.renrolia.norsavio.tools.OpenCVImage;

import org.opencv.core.Mat;
import org.opencv.core.Range;

/**
 * OpenCVImage backed by an OpenCV Mat; its native address is what the detector library works on.
 */
public class OpenCVImageImpl extends Mat implements OpenCVImage {

    public OpenCVImageImpl() {
        super();
    }

    /** A new header over the same pixels as mat. */
    public OpenCVImageImpl(Mat mat) {
        super(mat, Range.all());
    }

    @Override
    public boolean isValid() {
        return !empty() && cols() > 0 && rows() > 0;
    }

    @Override
    public void copyTo(OpenCVImage destination) {
        super.copyTo((Mat) destination);
    }
}
