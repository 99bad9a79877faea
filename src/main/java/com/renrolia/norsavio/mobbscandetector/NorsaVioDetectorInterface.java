/*
 * Declares the calls the scanner makes into the native detector, all working on OpenCVImage
 * buffers. Detection calls return a DetectionResult and take the input image plus a matrix image;
 * several of them also take a computeMatrix flag. Image-editing calls write into an output image
 * supplied by the caller and return an int. Document side, type and file source are passed as
 * plain ints, and many calls take a path string.
 */
package com.renrolia.norsavio.mobbscandetector;

import com.renrolia.mobbscandetector.DetectionResult;
import com.renrolia.mobbscandetector.DetectionResultBatch;
import com.renrolia.norsavio.tools.OpenCVImage;

/**
 * The native document detector's operations: detection, classification, rectification, MRZ and
 * PDF417 preprocessing of document images.
 */
public interface NorsaVioDetectorInterface {

    /**
     * Unlike the detect calls, classification takes no matrix image, only the image, side, type,
     * file source and path.
     */
    DetectionResult classifyDocument(OpenCVImage image, int documentSide, int documentType, int fileSource, String path);

    /**
     * The transform is read from the matrix image, the same kind of image the detect calls take,
     * and the result goes to outputImage.
     */
    int correctDocumentPerspective(OpenCVImage image, OpenCVImage matrix, OpenCVImage outputImage);

    /**
     * Both crops take a rectangle as x, y, width and height and write into outputImage; the face
     * crop has its own entry point.
     */
    int cropFaceWithCoordinates(OpenCVImage inputImage, OpenCVImage outputImage, int x, int y, int w, int h);

    int cropImage(OpenCVImage inputImage, OpenCVImage outputImage, int x, int y, int width, int height);

    /**
     * This is the only detect variant that takes two images, image and imageFull, plus a scale.
     */
    DetectionResult detectAndCropDocumentFromWeb(OpenCVImage image, OpenCVImage imageFull, OpenCVImage matrix, int documentSide, int scale, int documentType, int fileSource, boolean forceFaceDetection, String path);

    DetectionResult detectDocument(OpenCVImage image, OpenCVImage matrix);

    DetectionResult detectDocument(OpenCVImage image, OpenCVImage matrix, int documentType);

    /**
     * The Android contour and line variants share one signature, adding a vertical band given by
     * top and bottom y and a yResolution.
     */
    DetectionResult detectDocumentAndroidContours(OpenCVImage image, OpenCVImage matrix, boolean computeMatrix, int documentType, int documentSide, int topYcoordinate, int bottomYCoordinate, int yResolution, boolean falsePositiveRejection);

    DetectionResult detectDocumentAndroidLines(OpenCVImage image, OpenCVImage matrix, boolean computeMatrix, int documentType, int documentSide, int topYcoordinate, int bottomYCoordinate, int yResolution, boolean falsePositiveRejection);

    DetectionResult detectDocumentContours(OpenCVImage image, OpenCVImage matrix, boolean computeMatrix, int documentType, int documentSide, boolean falsePositiveRejection);

    /**
     * The file, Javascript, mobile and webcam variants share one signature, so a call compiles
     * against any of them and choosing the wrong one is not caught by the types.
     */
    DetectionResult detectDocumentFromFile(OpenCVImage image, OpenCVImage matrix, int documentSide, int documentType, int fileSource, boolean forceFaceDetection, String path);

    /**
     * Takes frontDocument and backDocument images besides the input and returns a
     * DetectionResultBatch rather than a DetectionResult.
     */
    DetectionResultBatch detectDocumentFromFileBatch(OpenCVImage inputImage, OpenCVImage frontDocument, OpenCVImage backDocument, String path);

    DetectionResult detectDocumentFromJavascript(OpenCVImage image, OpenCVImage matrix, int documentSide, int documentType, int fileSource, boolean forceFaceDetection, String path);

    DetectionResult detectDocumentFromMobile(OpenCVImage image, OpenCVImage matrix, int documentSide, int documentType, int fileSource, boolean forceFaceDetection, String path);

    DetectionResult detectDocumentFromWebcam(OpenCVImage image, OpenCVImage matrix, int documentSide, int documentType, int fileSource, boolean forceFaceDetection, String path);

    DetectionResult detectDocumentWithMRZDetection(OpenCVImage image, OpenCVImage matrix);

    DetectionResult detectFaceFromDocument(OpenCVImage inputImage, String path, int fileSource);

    /**
     * Takes the detected document, the original image, the mrzImage and a rectangle in one call.
     */
    int detectMRZ(OpenCVImage detectedDocumentImage, OpenCVImage originalImage, OpenCVImage mrzImage, int x, int y, int w, int h, String path);

    DetectionResult detectPassport(OpenCVImage image, OpenCVImage matrix, int fileSource, boolean forceFaceDetection, int documentType, String path);

    int detectRotatedFace(OpenCVImage image, OpenCVImage face, String resourcePath);

    /**
     * Returns a float score, unlike the int and DetectionResult returns of most other calls.
     */
    float documentVerification(OpenCVImage image, int documentType, int documentSide, int fileSource, String path);

    double getFocusLevel(OpenCVImage inputImage, boolean resize);

    /**
     * This is the only call that takes raw bytes: it returns an OpenCVImage built from a YUV
     * buffer of the given width and height, with code passed through.
     */
    OpenCVImage getMatFromYuv(byte[] data, int width, int height, int code);

    OpenCVImage performRealTimeMRZScan(OpenCVImage inputImage, String deviceModel);

    int photocopyAppearance(OpenCVImage inputImage);

    int preProcessNIE(OpenCVImage inputImage, OpenCVImage outputImage);

    int preprocessPDF417(OpenCVImage inputImage, OpenCVImage outputImage);

    int rectifyImage(OpenCVImage inputImage, OpenCVImage outputImage, int documentType, int documentSide, int fileSource, String resourcePath);

    /**
     * Returns nothing, so a failed resize cannot be seen from the result.
     */
    void resizeImage(OpenCVImage originalImage, OpenCVImage resizedImage, int desiredWidth);

    int rotate(OpenCVImage inputImage, OpenCVImage outputImage, double angle);

    int skewMRZ(OpenCVImage deSkewMRZ, OpenCVImage originalImage);

    /**
     * Returns a boolean for the write rather than an int.
     */
    boolean writeImage(String imagePath, OpenCVImage inputImage);
}
