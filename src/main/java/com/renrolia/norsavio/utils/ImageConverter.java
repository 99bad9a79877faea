package com.renrolia.norsavio.utils;

import android.app.Activity;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Conversions between camera frames, OpenCV images and screen coordinates.
 */
public class ImageConverter {

    /** A camera frame (NV21 bytes) as an OpenCV image, converted with the OpenCV colour code given. */
    public static Mat toMat(byte[] data, int width, int height, int colorConversionCode) {
        Mat yuv = new Mat(height + height / 2, width, CvType.CV_8UC1);
        yuv.put(0, 0, data);
        Mat converted = new Mat();
        Imgproc.cvtColor(yuv, converted, colorConversionCode);
        yuv.release();
        return converted;
    }

    public static Mat convertToMat(byte[] data, int width, int height, int colorConversionCode) {
        return toMat(data, width, height, colorConversionCode);
    }

    /**
     * Sets matrix to map camera face coordinates (-1000..1000 on both axes) to view pixels, mirrored
     * for the front camera and turned by the display orientation.
     */
    public static void prepareMatrix(Matrix matrix, boolean mirror, int displayOrientation, int viewWidth, int viewHeight) {
        matrix.setScale(mirror ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
    }

    /** The rotation of the activity's display, in degrees. */
    public static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /** The orientation to show the preview of camera cameraId upright for that display rotation. */
    public static int getDisplayOrientation(int degrees, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int result = (info.orientation + degrees) % 360;
            return (360 - result) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
