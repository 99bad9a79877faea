/*
 * Implements ImageSaver as a stub that never writes anything. Both constructors ignore their
 * arguments. Every saveImage overload, for Bitmap or Mat and with or without a format, logs one
 * warning and returns null. Callers therefore get null as the normal result here, not as a sign of
 * failure.
 */
package com.renrolia.norsavio.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.mobbscandetector.NorsaVioDetector;

import org.opencv.core.Mat;

public class NoOpImageSaver implements ImageSaver {
    /**
     * One logger is shared by all instances; each call to any overload emits exactly one warning
     * through it.
     */
    private static final Logger logger = LoggerFactory.getLogger(NoOpImageSaver.class);

    public NoOpImageSaver(Context context) {
    }

    public NoOpImageSaver(Context context, NorsaVioDetector norsaVioDetector) {
    }

    @Override
    public String saveImage(String folder, String fileName, Bitmap bitmap) {
        logger.warn("Saving images is not allowed in release buildType");
        return null;
    }

    @Override
    public String saveImage(String folder, String fileName, Bitmap bitmap, ImageFormat imageFormat) {
        logger.warn("Saving images is not allowed in release buildType");
        return null;
    }

    @Override
    public String saveImage(String folder, String fileName, Mat mat) {
        logger.warn("Saving images is not allowed in release buildType");
        return null;
    }

    @Override
    public String saveImage(String folder, String fileName, Mat mat, ImageFormat imageFormat) {
        logger.warn("Saving images is not allowed in release buildType");
        return null;
    }
}
