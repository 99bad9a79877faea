/*
 * Runs native face detection on camera frames. A frame arrives as NV21 bytes or as a bitmap. It is
 * mirrored, rotated by the orientation and halved in size, then turned into an OpenCV Mat. The
 * face rectangle and frame size are remapped for the orientation, and the native detector writes
 * the detected face into an output Mat. toFaceResult turns the result code and that Mat into a
 * FaceDetectionResult. Both detectFace overloads are synchronized on the instance, so detections
 * on the shared native detector never overlap; getFocusLevel is not synchronized.
 */
package com.renrolia.norsavio.api.detection.engines.face.detector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.detection.CameraAdjustMode;
import com.renrolia.norsavio.api.detection.pojo.ImageFrame;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.mobbscandetector.DetectionResult;
import com.renrolia.mobbscandetector.NorsaVioDetector;

import java.io.ByteArrayOutputStream;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class NorsaVioFaceDetector implements FaceDetector2 {

    private static final Logger LOG = LoggerFactory.getLogger(NorsaVioFaceDetector.class);

    /**
     * One native detector shared by every call on this instance and exposed through getDetector.
     */
    private final NorsaVioDetector detector = new NorsaVioDetector();

    // Rotates and mirrors the bitmap, then halves its size
    private Bitmap rotateBitmap(Bitmap origin, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Because preScale pre-concatenates, points are flipped horizontally first and rotated
        // second.
        matrix.preScale(-1, 1);
        Bitmap result = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        // Integer division with filter false: a 641 x 480 result becomes 320 x 240 with
        // nearest-neighbour sampling.
        Bitmap resized = Bitmap.createScaledBitmap(result, result.getWidth() / 2, result.getHeight() / 2, false);
        // The caller's bitmap is recycled here, so it must not be used after this call.
        origin.recycle();
        return resized;
    }

    public synchronized FaceDetectionResult detectFace(
            Bitmap bitmap,
            int orientation,
            org.opencv.core.Rect faceRect,
            int frameWidth,
            int frameHeight,
            boolean mirrored,
            boolean flip,
            boolean mustDetectBlinks,
            boolean checkBarcode,
            boolean frontCameraUsed,
            CameraAdjustMode cameraMode
    ) {
        LOG.debug("Rotate bitmap. Resolution " + bitmap.getWidth() + " x " + bitmap.getHeight());
        // toMat consumes and recycles the bitmap passed in, so the caller's bitmap is unusable
        // afterwards.
        Mat image = toMat(bitmap, orientation);
        Mat outputImage = new Mat();

        // Kept unchanged for any orientation other than 270, 360 or 180, for example 0 or 90.
        CameraAdjustMode newCameraMode = cameraMode;

        int faceX = faceRect.x;
        int faceY = faceRect.y;

        int width = frameWidth;
        int height = frameHeight;
        
        // Adapt the face position and frame size to the orientation
        if (orientation == 270) {
            // Both coordinates are mirrored against the unswapped frame. Example: in a 640 x 480
            // frame, a face at (100, 50) becomes (540, 430), and the size stays 640 x 480.
            newCameraMode = CameraAdjustMode.CENTERED_BOTTOM_RIGHT;
            faceX = width - faceX;
            faceY = height - faceY;
        } else if (orientation == 360) {
            // Only Y is mirrored, against frameWidth, and the dimensions swap. Example: in a 640 x
            // 480 frame, y 50 becomes 590 and the size becomes 480 x 640.
            newCameraMode = CameraAdjustMode.CENTERED_BOTTOM_RIGHT;
            
            faceY = frameWidth - faceY;

            width = frameHeight;
            height = frameWidth;
        } else if (orientation == 180) {
            // Only X is mirrored, against frameHeight, and the dimensions swap. Example: in a 640
            // x 480 frame, x 100 becomes 380 and the size becomes 480 x 640.
            newCameraMode = CameraAdjustMode.CENTERED_BOTTOM_LEFT;

            faceX = frameHeight - faceX;

            width = frameHeight;
            height = frameWidth;
        }

        // The native code reads the input Mat and fills outputImage through their native
        // addresses, using the user data directory "detector".
        DetectionResult detectionResult = detector.detectFace(
                image.getNativeObjAddr(),
                outputImage.getNativeObjAddr(),
                NorsaVioAPI.getInstance().getUserDataDirectoryPath("detector"),
                4,
                faceX,
                faceY,
                faceRect.width, faceRect.height,
                width, height,
                mirrored,
                flip, mustDetectBlinks,
                checkBarcode, frontCameraUsed,
                CameraAdjustMode.getValue(newCameraMode)
        );

        // The input Mat is freed as soon as the native call returns. Ownership of outputImage
        // passes to toFaceResult, which releases it on every path.
        image.release();
        LOG.debug("Face detection result: " + detectionResult.getResult());
        return toFaceResult(outputImage, detectionResult);
    }

    public Double getFocusLevel(ImageFrame imageFrame, boolean overExposedAreasTested) {
        LOG.debug("getFocusLevel");
        // Passes the raw frame bytes and size straight to the native detector, with no rotation or
        // JPEG conversion.
        return detector.getFocusLevelByteArray(imageFrame.getData(), overExposedAreasTested, imageFrame.getWidth(), imageFrame.getHeight());
    }

    private Mat toMat(Bitmap bitmap, int orientation) {
        final Bitmap rotatedBitmap = rotateBitmap(bitmap, orientation).copy(Bitmap.Config.RGB_565, false);
        bitmap.recycle();
        final Mat result = new Mat();
        // Utils.bitmapToMat produces a four-channel RGBA Mat from the RGB_565 copy.
        Utils.bitmapToMat(rotatedBitmap, result);
        rotatedBitmap.recycle();
        return result;
    }

    /**
     * Decodes the NV21 frame through a JPEG round trip and runs the detection on the resulting bitmap.
     **/
    public synchronized FaceDetectionResult detectFace(
            ImageFrame imageFrame,
            int orientation,
            org.opencv.core.Rect faceRect,
            int frameWidth,
            int frameHeight,
            boolean mirrored,
            boolean flip,
            boolean mustDetectBlinks,
            boolean checkBarcode,
            boolean frontCameraUsed,
            CameraAdjustMode cameraMode
    ) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        YuvImage yuvImage = new YuvImage(imageFrame.getData(), ImageFormat.NV21, imageFrame.getWidth(), imageFrame.getHeight(), null);
        // Quality 100 keeps JPEG loss lowest, and the rectangle spans the whole frame, so nothing
        // is cropped.
        yuvImage.compressToJpeg(new Rect(0, 0, imageFrame.getWidth(), imageFrame.getHeight()), 100, out);
        byte[] imageBytes = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        // The face rectangle and frame size pass through unchanged. The decoded bitmap is recycled
        // by the bitmap overload.
        return detectFace(bitmap, orientation, faceRect, frameWidth, frameHeight, mirrored, flip, mustDetectBlinks, checkBarcode, frontCameraUsed, cameraMode);
    }

    public NorsaVioDetector getDetector() {
        return detector;
    }

    private FaceDetectionResult toFaceResult(Mat outputImage, DetectionResult detectionResult) {
        // Only a success result converts the output Mat, so every other code frees it here.
        if (detectionResult.getResult() != 0) {
            outputImage.release();
        }
        // The codes -21, -27, -22, -17, -18, -19 and -6 pass through with a zeroed box. Any other
        // non-zero code collapses to -1; for example, -3 is reported as -1.
        switch (detectionResult.getResult()) {
            case 0:
                // The bitmap must match the Mat's cols x rows for matToBitmap, and the Mat is
                // released once its pixels are copied.
                Bitmap resultBitmap = Bitmap.createBitmap(outputImage.cols(), outputImage.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(outputImage, resultBitmap);
                outputImage.release();
                return new FaceDetectionResult(
                        detectionResult.getResult(),
                        detectionResult.getFaceXcoordinate(),
                        detectionResult.getFaceYcoordinate(),
                        detectionResult.getFaceWidth(),
                        detectionResult.getFaceHeight(),
                        resultBitmap
                );
            case -21:
                return new FaceDetectionResult(-21, 0, 0, 0, 0, null);
            case -27:
                return new FaceDetectionResult(-27, 0, 0, 0, 0, null);
            case -22:
                return new FaceDetectionResult(-22, 0, 0, 0, 0, null);
            case -17:
                return new FaceDetectionResult(-17, 0, 0, 0, 0, null);
            case -18:
                return new FaceDetectionResult(-18, 0, 0, 0, 0, null);
            case -19:
                return new FaceDetectionResult(-19, 0, 0, 0, 0, null);
            case -6:
                return new FaceDetectionResult(-6, 0, 0, 0, 0, null);
            default:
                return new FaceDetectionResult(-1, 0, 0, 0, 0, null);
        }
    }

    public void setFilesPath(String path) {
        // Forwards the path straight to the native detector.
        detector.setFilesPath(path);
    }

}
