package com.renrolia.norsavio.api.detection.engines.document;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;

import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.segmentation.DetectedDocument;
import com.renrolia.norsavio.api.segmentation.TfliteDocumentSegmenter;
import com.renrolia.norsavio.api.detection.CameraAdjustMode;
import com.renrolia.norsavio.api.detection.NorsaVioDetectionEngineHelper;
import com.renrolia.norsavio.api.detection.engines.StatusListener;
import com.renrolia.norsavio.api.detection.pojo.FaceTrackingData;
import com.renrolia.norsavio.api.detection.pojo.DocumentPayload;
import com.renrolia.norsavio.api.detection.pojo.FrameDetectionResult;
import com.renrolia.norsavio.api.managers.EnginesManager;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.utils.ImageConverter;
import com.renrolia.norsavio.utils.ImageSaver;
import com.renrolia.norsavio.utils.NoOpImageSaver;
import com.renrolia.norsavio.utils.OpenCVImageImpl;
import com.renrolia.norsavio.utils.RotateImpl;
import com.renrolia.mobbscandetector.DetectionResult;
import com.renrolia.mobbscandetector.NorsaVioDetector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;

/**
 * Base for document detection engines. It holds one native detector plus per-scan state that is
 * filled in through the setters. documentBounds, documentType and documentSide must be set before
 * detectAndCorrect or detectCropped runs, because they are dereferenced without checks.
 */
public abstract class DetectionEngine implements DocumentApiEngine {
    private static final Logger logger = LoggerFactory.getLogger(DetectionEngine.class);
    /**
     * Context.
     */
    protected Context context;
    /**
     * A {@link NorsaVioDetector} object.
     *
     * @see NorsaVioDetector
     */
    protected NorsaVioDetector detector;
    /**
     * Active document side.
     */
    protected NorsaVioDocumentSide documentSide;
    /**
     * The document type.
     */
    protected NorsaVioDocumentType documentType;
    /**
     * The scan identifier.
     */
    protected String scanId;
    /**
     * The status listener, handles with the status of the detector.
     */
    StatusListener statusListener;
    /**
     * Crop mode
     */
    protected int cropMode = 0;
    /**
     * MRZ offsets
     */
    int mrzOffsetX = 0;
    int mrzOffsetY = 0;
    /**
     * Detection mode: 0 contours, 1 lines, 2 DNN.
     */
    int detectionMode = 0;
    /**
     * Bitmap of the uncropped image, set in DNN mode.
     *
     * @see Bitmap
     */
    protected Bitmap bitmap;
    /**
     * View width.
     */
    int viewWidth;
    /**
     * View height.
     */
    int viewHeight;
    /**
     * Auto scan flag.
     */
    boolean scanAfterDetection;
    int retryCount = 0;
    /**
     * A {@link TfliteDocumentSegmenter} document classifier.
     *
     * @see TfliteDocumentSegmenter
     */
    TfliteDocumentSegmenter documentClassifier;
    /**
     * MRZ position.
     */
    RectF mrzBounds;
    /**
     * Landscape mode flag.
     */
    boolean landscapeMode;
    /**
     * Document bounds.
     */
    private RectF documentBounds;
    /**
     * Minimum value for the focus level.
     */
    static float minFocusValue = 0.55F;
    /**
     * A {@link ImageSaver} object.
     *
     * @see ImageSaver
     */
    protected ImageSaver debugWriter;
    /**
     * The state of the engine.
     */
    boolean active = true;

    static {
        // Loads the native OpenCV library once, when the class loads, so it is in place before any
        // constructor builds a NorsaVioDetector or a Mat.
        System.loadLibrary("opencv_java3");
    }

    /**
     * Detection engine constructor.
     *
     * @param context The {@link Context}.
     */
    DetectionEngine(Context context) {
        this.context = context;
        detector = new NorsaVioDetector();
        detector.setResourcesFolder(NorsaVioAPI.getInstance().getUserDataDirectoryPath("detector"));
        // debugWriter stays null outside debug mode. saveDebugImages checks the same flag before
        // touching it.
        if (NorsaVioAPI.getInstance().isDebugMode()) {
            this.debugWriter = new NoOpImageSaver(context, detector);
        }
    }



    /**
     * Crop document using {@link CameraAdjustMode#CENTERED_TOP_LEFT}, or
     * {@link CameraAdjustMode#CENTERED_CENTER} when an unattended video engine is present.
     * @param image The {@link OpenCVImage}.
     * @return A {@link DetectionResult} object.
     * @see DetectionResult
     * @see CameraAdjustMode
     */
    private DetectionResult cropDocument(OpenCVImage image) {
        CameraAdjustMode cameraAdjustMode = CameraAdjustMode.CENTERED_TOP_LEFT;
        if (EnginesManager.getInstance().getUnattendedVideoEngine() != null) {
            // The adjust mode is chosen on every call, so registering or removing the unattended
            // video engine takes effect on the next crop.
            cameraAdjustMode = CameraAdjustMode.CENTERED_CENTER;
        }

        // The same image is passed as both source and destination. Note that height comes before
        // width in this argument list.
        return detector.cropDocumentArea(
                image,
                image,
                getCropRect(),
                this.viewHeight,
                this.viewWidth,
                cropMode,
                CameraAdjustMode.getValue(cameraAdjustMode));
    }

    /**
     * Check if the focus level is sufficient.
     * @param focusLevelValue The focus level.
     * @return A boolean indicating whether the focus level is sufficient or not.
     */
    boolean isFocusSufficient(double focusLevelValue) {
        logger.debug("Focus value: " + focusLevelValue + " MIN_FOCUSED_VALUE: " + minFocusValue);
        // The comparison is strict, so a focus of exactly 0.55 counts as blurry. minFocusValue is
        // static and not final, so changing it affects every engine.
        boolean sufficientFocusForTakingFrames = focusLevelValue > minFocusValue;

        if (!sufficientFocusForTakingFrames) {
            logger.warn("Preview frames are blurry, please touch to screen to force focus. Focus level = " + focusLevelValue + " MIN_FOCUSED_VALUE_FOR_TAKING_FRAMES " + minFocusValue);
        }
        return sufficientFocusForTakingFrames;
    }

    /**
     * Get the focus level for an image containing a MRZ document.
     * @param data The image.
     * @param width The width.
     * @param height The height.
     * @return The focus level.
     */
    Double getFocusLevelMrz(byte[] data, int width, int height) {
        Double focusLevelValue = detector.getFocusLevelByteArrayMRZ(data, true, width, height);
        logger.debug("Focused original image value = " + focusLevelValue);
        return focusLevelValue;
    }

    /**
     * Detect and crop a face from the document given.
     * @param detectedDocumentBitmap The image.
     * @return A {@link Bitmap} object.
     * @see Bitmap
     */
    public Bitmap detectAndCropFace(Bitmap detectedDocumentBitmap) {
        // The face rect comes straight from the detector. An empty rect, or one that does not lie
        // inside the image, gives null. The bitmap is sized from the crop, so it always
        // matches.
        Mat detectMat = new Mat();
        Utils.bitmapToMat(detectedDocumentBitmap, detectMat);

        detector.setResourcesFolder(NorsaVioAPI.getInstance().getUserDataDirectoryPath("detector"));
        DetectionResult faceDetectionResult = detector.detectFaceFromDocument(detectMat.getNativeObjAddr(), NorsaVioAPI.getInstance().getUserDataDirectoryPath("detector"),4);
        Rect faceRect = new Rect();

        faceRect.x = faceDetectionResult.getFaceXcoordinate();
        faceRect.y = faceDetectionResult.getFaceYcoordinate();
        faceRect.width = faceDetectionResult.getFaceWidth();
        faceRect.height = faceDetectionResult.getFaceHeight();

        if (faceRect.x < 0 || faceRect.y < 0 || faceRect.width <= 0 || faceRect.height <= 0
                || faceRect.x + faceRect.width > detectMat.cols()
                || faceRect.y + faceRect.height > detectMat.rows()) {
            logger.error("No face found in the document");
            detectMat.release();
            return null;
        }

        Mat croppedFace = new Mat(detectMat, faceRect);
        Bitmap croppedFaceBitmap = Bitmap.createBitmap(croppedFace.cols(), croppedFace.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(croppedFace, croppedFaceBitmap);
        croppedFace.release();
        detectMat.release();

        return croppedFaceBitmap;
    }

    /**
     * Whether the document type is a passport.
     */
    public boolean documentIsPassport() {
        // This matches on the enum's text, case-sensitively. Renaming a constant changes the
        // result, and a null documentType throws.
        return documentType.toString().contains("Passport");
    }

    public Context getContext() {
        return this.context;
    }

    public NorsaVioDocumentType getDocumentType() {
        return documentType;
    }

    public String getScanId() {
        return scanId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setDocumentBounds(RectF documentBounds) {
        this.documentBounds = documentBounds;
    }

    @Override
    public void setLandscapeMode(boolean landscapeMode) {
        this.landscapeMode = landscapeMode;
    }

    @Override
    public void setMrzBounds(RectF mrzBounds) {
        this.mrzBounds = mrzBounds;
    }

    public void setScanAfterDetection(boolean scanAfterDetection) {
        this.scanAfterDetection = scanAfterDetection;
    }

    @Override
    public void setScanId(String scanId) {
        this.scanId = scanId;
    }

    @Override
    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setViewSize(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    /**
     * Copy the result.
     * @param frameDetectionResult The {@link FrameDetectionResult} object.
     * @return A {@link DocumentPayload} object.
     *
     * @see FrameDetectionResult
     * @see DocumentPayload
     */
    DocumentPayload copyResult(FrameDetectionResult frameDetectionResult) {
        // Status is not copied, so isDocumentAccepted cannot be applied to the payload.
        DocumentPayload documentPayload = new DocumentPayload();
        documentPayload.setResult(frameDetectionResult.getResult());
        documentPayload.setFocus(frameDetectionResult.getFocus());
        documentPayload.setSharpness(frameDetectionResult.getSharpness());
        documentPayload.setWidth(frameDetectionResult.getWidth());
        documentPayload.setHeight(frameDetectionResult.getHeight());
        documentPayload.setCorners(frameDetectionResult.getCorners());
        documentPayload.setScore(frameDetectionResult.getScore());
        documentPayload.setBounds(frameDetectionResult.getBounds());
        return documentPayload;

    }

    /**
     * Get the focus level for a detected image.
     * @param image The image.
     * @param mask The mask.
     * @return The focus level.
     */
    Double getFocusLevel(Mat image, boolean mask) {
        Double focusLevelValue = detector.getFocusLevel(image.getNativeObjAddr(), mask);
        logger.debug("Focused detected image value = " + focusLevelValue);
        return focusLevelValue;
    }

    /**
     * Get the focus value for a image taken bytes.
     * @param data The image.
     * @param width The width.
     * @param height The height.
     * @return The focus value.
     */
    Double getFocusLevelFromBytes(byte[] data, int width, int height) {
        Double focusLevelValue = detector.getFocusLevelByteArray(data, true, width, height);
        logger.debug("Focused original image value = " + focusLevelValue);
        return focusLevelValue;
    }

    /**
     * Verify if the document is accepted according to the document type and status.
     * @param frameDetectionResult The result.
     * @return A boolean indicating if the document is or not accepted.
     *
     * @see FrameDetectionResult
     */
    boolean isDocumentAccepted(FrameDetectionResult frameDetectionResult) {
        //Driving documents also accept status -7
        if (documentType.toString().contains("Driving") &&
                (frameDetectionResult.getStatus() == 0 || (frameDetectionResult.getStatus() == -7))) {
            return true;
        }
        return frameDetectionResult.getStatus() == 0;
    }

    Mat decodeFrame(byte[] data, int width, int height) {
        Mat frame = ImageConverter.convertToMat(data, width, height, 93);
        // The same Mat object is always returned. Only portrait frames are reworked in place.
        if (!landscapeMode) {
            Core.flip(frame.t(), frame, 1);
        }
        return frame;
    }

    private void resizeForUpload(Mat doc, Integer targetWidth) {
        // A separate detector instance with the same resources folder does the resize, in place.
        // The image only ever shrinks: a 2000-wide image with target 1080 is resized, while an
        // 800-wide one is left as is.
        NorsaVioDetector detector = new NorsaVioDetector();
        detector.setResourcesFolder(NorsaVioAPI.getInstance().getUserDataDirectoryPath("detector"));
        if (doc.width() > targetWidth) {
            logger.debug("Resize document before send to server");
            detector.resizeImage(doc.getNativeObjAddr(), doc.getNativeObjAddr(), targetWidth);
        }
    }

    boolean isNonEmpty(byte[] data) {
        // Both null and zero-length arrays count as empty.
        return !(data == null || data.length == 0);
    }

    Uri saveScannedImage(Mat doc, Integer outputWidth) {

        if (outputWidth != null) {
            // The caller's Mat is changed in place before it is written.
            resizeForUpload(doc, outputWidth);
        }
        File dir = new File(context.getFilesDir().getAbsolutePath() + File.separator + "scannedData");
        Uri scannedDataUri = null;
        if (!dir.exists()) {
            boolean success = dir.mkdirs();
            // Returns null when the folder cannot be created, and also when writeImage fails.
            if (!success) {
                logger.debug("failed to create directory");
                return null;
            }
        }

        // The file name depends only on documentSide, so a later scan of the same side overwrites
        // the earlier file.
        final String filePath = dir.getPath() + File.separator + documentSide + ".jpg";

        if (detector.writeImage(filePath, doc.getNativeObjAddr())) {
            scannedDataUri = Uri.fromFile(new File(filePath));
        }

        return scannedDataUri;
    }

    void flipForDevice(Mat bitmap) {
        // Only the exact model string, ignoring case, is affected. Every other device leaves the
        // Mat untouched.
        if (Build.MODEL.equalsIgnoreCase("Nexus 5X")) {
            Core.flip(bitmap, bitmap, -1);
        }
    }

    /**
     * Detect a document given an image.
     * @param input The image.
     * @return A new image containing the document detected.
     */
    Mat detectAndCorrect(Mat input) {
        // The caller owns the returned Mat. Returns null for null or empty input in the
        // non-passport path. In modes 0 and 1, a rejected detection returns the empty Mat created
        // here rather than null.
        Mat toRelease = input;
        Mat detectedImg = new Mat();
        Mat mask = new Mat();

        DetectionResult codeDetectionResult = null;

        // Outside DNN mode, passports skip detection entirely and get a copy of the input.
        if (documentIsPassport() && detectionMode != 2) {
            mask = input.clone();
        } else {
            if (input == null || input.empty()) {
                logger.error("Input mat null or empty, review it!");
                return null;
            }

            OpenCVImageImpl detectedCrop = new OpenCVImageImpl(input);

            // positions is only read in DNN mode, where it supplies the overlay box for the
            // quality check.
            DetectionResult positions = detectCropped(detectedCrop);

            //Get the coordinates of the document
            if (detectionMode == 0) {
                logger.debug("[Detection] Detect and correct: image detected with contours and cropping with contours");
                codeDetectionResult = detector.detectDocumentContours(
                        detectedCrop.getNativeObjAddr(),
                        detectedImg.getNativeObjAddr(),
                        true,
                        NorsaVioDetectionEngineHelper.parseDocumentType(documentType),
                        documentSide.toInteger(),
                        NorsaVioDetectionEngineHelper.falsePositiveRejection);


            } else if (detectionMode == 1) {
                // Lines mode tries contours first and falls back to lines only when the contour
                // result is non-zero.
                codeDetectionResult = detector.detectDocumentContours(
                        detectedCrop.getNativeObjAddr(),
                        detectedImg.getNativeObjAddr(),
                        true,
                        NorsaVioDetectionEngineHelper.parseDocumentType(documentType),
                        documentSide.toInteger(),
                        NorsaVioDetectionEngineHelper.falsePositiveRejection);

                if (codeDetectionResult.getResult() != 0) {
                    //DETECTING WITH LINES MODE AND CORRECTING WITH LINES MODE
                    logger.debug("[Detection] Detect and correct: image detected with lines and cropping with lines");
                    codeDetectionResult = detector.detectDocumentAndroidLines(
                            detectedCrop.getNativeObjAddr(),
                            detectedImg.getNativeObjAddr(),
                            true,
                            NorsaVioDetectionEngineHelper.parseDocumentType(documentType),
                            documentSide.toInteger(),
                            0,
                            0, 0,
                            NorsaVioDetectionEngineHelper.falsePositiveRejection);
                } else {
                    logger.debug("[Detection] Detect and correct: image detected with lines and cropping with contours");
                }
            } else if (detectionMode == 2) {
                logger.debug("[Detection] Detect and correct: image detected with dnn");
                // bitmap is refreshed only when returnUnCroppedImage is set. Otherwise it keeps
                // whatever an earlier frame left in it.
                if (NorsaVioDetectionEngineHelper.returnUnCroppedImage) {
                    // Swap between BGR and RGB
                    Imgproc.cvtColor(detectedCrop, detectedCrop, 4);
                    // Width is capped at 1080. The bitmap size is read after the resize, so it
                    // matches the resized image.
                    if (detectedCrop.width() > 1080) {
                        detector.resizeImage(new OpenCVImageImpl(detectedCrop), new OpenCVImageImpl(detectedCrop), 1080);
                    }

                    // RGB_565 uses two bytes per pixel and has no alpha channel.
                    bitmap = Bitmap.createBitmap(detectedCrop.width(), detectedCrop.height(), Bitmap.Config.RGB_565);

                    //Set the bitmap from the detection result
                    Utils.matToBitmap(detectedCrop, bitmap);

                    // This repeats the conversion above, so the classifier receives the image in
                    // the channel order it had on entry.
                    Imgproc.cvtColor(detectedCrop, detectedCrop, 4);
                }

                DetectedDocument detectedInDNN;

                // Check document quality
                detectedInDNN = documentClassifier.detect(detectedCrop);

                OpenCVImageImpl mat = new OpenCVImageImpl();

                // The score threshold is strict. A score of 0.8 or below yields result -1, which
                // is rejected below.
                if (detectedInDNN.getScore() > 0.8f) {
                    FaceTrackingData result = buildQualityResult(detectedInDNN, positions);
                    codeDetectionResult = detector.documentQualityAssessment(
                            detectedCrop,
                            mat,
                            result.getFaceInfo().getCornersAsFloats(),
                            result.getFaceRect(),
                            documentSide.toInteger(),
                            NorsaVioDetectionEngineHelper.parseDocumentType(documentType),
                            false,
                            false,
                            false,
                            false,
                            false,
                            true,
                            true);
                } else {
                    codeDetectionResult = new DetectionResult(-1);
                }

                // Cloning before release gives mask its own data, independent of mat.
                mask = mat.clone();
                mat.release();
            }

            assert codeDetectionResult != null;
            // Any non-zero result leaves mask uncorrected and skips the debug images.
            if (codeDetectionResult.getResult() != 0) {
                logger.error("[Detection] Document rejected by false positive control. Document side: " +
                        documentSide + " Detection result: " + codeDetectionResult.getResult());
            } else {
                if (detectionMode != 2) {
                    // DNN mode skips this step because the quality assessment has already written
                    // its output into mask.
                    detector.correctDocumentPerspective(detectedCrop.getNativeObjAddr(), detectedImg.getNativeObjAddr(), mask.getNativeObjAddr());
                }
                saveDebugImages(detectedCrop, mask);
            }
            detectedCrop.release();
            toRelease = detectedCrop;
        }
        toRelease.release();
        detectedImg.release();
        return mask;

    }

    /**
     * Rotate the image taken by a Nexus 5x.
     * @param input The image.
     * @return The new image.
     */
    protected OpenCVImage rotateForDevice(OpenCVImage input) {
        OpenCVImage result = input;
        if (Build.MODEL.equalsIgnoreCase("Nexus 5X")) {
            logger.debug("Processing image for Nexus 5X");
            RotateImpl rotateImpl = new RotateImpl();
            // Any model other than the Nexus 5X gets the input object itself back.
            result = rotateImpl.rotateImage(input, 3);
        }
        return result;
    }

    DetectionResult detectCropped(OpenCVImage image) {
        // Cropping happens only when both top and bottom are non-zero. Bounds starting at y = 0
        // therefore skip the crop, and the result is a default DetectionResult.
        if (documentBounds.bottom != 0 && documentBounds.top != 0) {
            return cropDocument(image);
        }
        return new DetectionResult();
    }

    /**
     * Build quality result.
     * @param documentInfo The {@link DetectedDocument} info.
     * @param positions The {@link DetectionResult} object.
     * @return A {@link FaceTrackingData} object with the overlay box crop and
     * the document info.
     *
     * @see FaceTrackingData
     * @see DetectedDocument
     * @see DetectionResult
     */
    FaceTrackingData buildQualityResult(DetectedDocument documentInfo, DetectionResult positions) {
        FaceTrackingData result = new FaceTrackingData();
        result.setFaceInfo(documentInfo);
        result.setFaceRect(new Rect(positions.getOverlayBoxCropX(), positions.getOverlayBoxCropY(), positions.getOverlayBoxCropW(), positions.getOverlayBoxCropH()));
        return result;
    }

    /**
     * Build a result with the document corners.
     * @param positions The {@link DetectionResult} object.
     * @param facePositions The {@link DetectionResult} with the overlay box crop.
     * @return A {@link FaceTrackingData} object.
     *
     * @see FaceTrackingData
     * @see DetectionResult
     */
    FaceTrackingData buildCornerResult(DetectionResult positions, DetectionResult facePositions) {
        FaceTrackingData result = new FaceTrackingData();

        //Set corners
        List<Float> corners = new ArrayList<>();
        // Corners are flattened as x,y pairs in order 1 to 4, always giving eight floats.
        corners.add(positions.getDocCoordinate1x());
        corners.add(positions.getDocCoordinate1y());
        corners.add(positions.getDocCoordinate2x());
        corners.add(positions.getDocCoordinate2y());
        corners.add(positions.getDocCoordinate3x());
        corners.add(positions.getDocCoordinate3y());
        corners.add(positions.getDocCoordinate4x());
        corners.add(positions.getDocCoordinate4y());
        result.setLandmarks(corners);

        //Set overlay box crop
        result.setFaceRect(new Rect(facePositions.getOverlayBoxCropX(), facePositions.getOverlayBoxCropY(), facePositions.getOverlayBoxCropW(), facePositions.getOverlayBoxCropH()));

        return result;
    }

    Rect getCropRect() {
        Rect cropRect = new Rect();
        // Each value is floored separately, and width is floored from the float difference. For
        // example, left 10.7 and right 110.2 give x = 10 and width = 99, so the right edge lands
        // at 109.
        cropRect.x = (int) Math.floor(documentBounds.left);
        cropRect.y = (int) Math.floor(documentBounds.top);
        cropRect.width = (int) Math.floor(documentBounds.right - documentBounds.left);
        cropRect.height = (int) Math.floor(documentBounds.bottom - documentBounds.top);
        return cropRect;
    }


    /**
     * Save a debug images.
     * @param debugNameOriginal The original image.
     * @param debugNameDetected The detected image.
     */
    private void saveDebugImages(Mat debugNameOriginal, Mat debugNameDetected) {
        if (NorsaVioAPI.getInstance().isDebugMode()) {
            // One random id is shared by both files, so each original/detected pair stays matched
            // and never overwrites an earlier pair.
            UUID uniqueId = UUID.randomUUID();
            this.debugWriter.saveImage(scanId, uniqueId + "_original", debugNameOriginal, ImageSaver.ImageFormat.JPEG);
            this.debugWriter.saveImage(scanId, uniqueId + "_detected", debugNameDetected, ImageSaver.ImageFormat.JPEG);
        }
    }

    /**
     * Copy bitmap.
     * @param source The bitmap to copy.
     * @return The bitmap copied.
     */
    Bitmap copyBitmap(Bitmap source) {
        Bitmap rotateBitmap;
        Matrix matrix = new Matrix();

        // On the Nexus 5X the source object itself is returned, not a copy. Elsewhere the identity
        // matrix means no rotation is applied.
        if (Build.MODEL.equalsIgnoreCase("Nexus 5X")) {
            rotateBitmap = source;
        } else {
            rotateBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }

        return rotateBitmap;
    }
}
