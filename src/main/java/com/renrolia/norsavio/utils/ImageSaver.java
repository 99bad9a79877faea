package com.renrolia.norsavio.utils;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

/**
 * ImageSaver is intended to deal with files. Allow to save different kind of
 * images to different imageFormats.
 */
public interface ImageSaver {
    /**
     * Each extension includes its leading dot, so it is appended directly to a file name.
     */
    enum ImageFormat {
        JPEG (".jpeg"),
        PNG (".png"),
        WEBP (".webp");

        public final String extension;

        ImageFormat(String extension) {
            this.extension = extension;
        }
    }

    /**
     * Implementations may return null instead of a path; NoOpImageSaver always does. Callers must
     * handle null.
     */
    String saveImage(String folder, String fileName, Bitmap bitmap);

    String saveImage(String folder, String fileName, Bitmap bitmap, final ImageFormat imageFormat);

    String saveImage(String folder, String fileName, Mat mat);

    String saveImage(String folder, String fileName, Mat mat, final ImageFormat imageFormat);
}
