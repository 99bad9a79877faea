/*
 * Bridges the detector interface to native code. A static block loads the OpenCV and
 * NorsaVio-Detector shared libraries when the class is first initialized. Most wrapper methods
 * then cast each OpenCVImage argument to OpenCVImageImpl, take its getNativeObjAddr value and call
 * a native method of the same name with those longs plus the remaining arguments unchanged.
 * Results come straight back from native code as DetectionResult, DetectionResultBatch, status
 * ints, doubles, floats or booleans. The only Java-side state is the static logger; no wrapper
 * stores an image or argument after it returns.
 */
package com.renrolia.mobbscandetector;

import com.renrolia.norsavio.mobbscandetector.NorsaVioDetectorInterface;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.utils.OpenCVImageImpl;

import java.util.List;

import org.opencv.core.Rect;

/**
 * Class that implements Norsavio-Detector interface.
 *
 */

public class NorsaVioDetector implements NorsaVioDetectorInterface {
    /**
     * Static initializers run in textual order, so LOG is assigned before the static block below
     * calls the loaders that use it. Moving this field below that block would leave LOG null
     * during loading, and the first debug call would throw NullPointerException.
     */
    static final Logger LOG = LoggerFactory.getLogger(NorsaVioDetector.class);

    static {
        // Runs once, on first initialization of the class: OpenCV first, the detector library
        // second. If the first load throws, the second is not attempted. An UnsatisfiedLinkError
        // is an Error, so it leaves the initializer unwrapped, the class is marked as failed, and
        // later uses of it throw NoClassDefFoundError.
        loadOpenCVLibrary();
        loadDetectorLibrary();
    }

    /**
     * Loads NorsaVioDetector library.
     */
    private static void loadDetectorLibrary() {
        // Loads by base name through java.library.path. The name maps to a platform file, e.g.
        // libNorsaVio-Detector.so on Linux or Android and NorsaVio-Detector.dll on Windows.
        try {
            LOG.debug("Trying to load native NorsaVio-Detector library");
            System.loadLibrary("NorsaVio-Detector");
        } catch (UnsatisfiedLinkError e) {
            // Logs and rethrows the same error, so the failure is recorded but not swallowed. The
            // error reaches the static block and stops class initialization.
            LOG.error("Error loading NorsaVio-Detector library");
            throw e;
        }
    }

    /**
     * Loads OpenCV library.
     */
    private static void loadOpenCVLibrary() {
        try {
            LOG.debug("Trying to load native OpenCV library");
            // The base name must match the installed library file exactly; a file under another
            // name is not found through java.library.path, and the load fails.
            System.loadLibrary("opencv_java3");
        } catch (UnsatisfiedLinkError e) {
            // Same log-and-rethrow pattern as the detector loader; the original error object is
            // rethrown rather than replaced.
            LOG.error("Error loading OpenCV library");
            throw e;
        }
    }

    @Override
    public DetectionResult classifyDocument(OpenCVImage image, int documentSide, int documentType, int fileSource, String path) {
        LOG.debug("classifyDocument");
        // The cast means any other OpenCVImage implementation throws ClassCastException here, and
        // a null image throws NullPointerException before native code runs. The call resolves to
        // the native overload because its first argument is now a long; the same pattern holds in
        // the wrappers below.
        return classifyDocument(((OpenCVImageImpl) image).getNativeObjAddr(), documentSide, documentType, fileSource, path);
    }

    @Override
    public int correctDocumentPerspective(OpenCVImage image, OpenCVImage matrix, OpenCVImage outputImage) {
        LOG.debug("correctDocumentPerspective");
        // All three arguments must be non-null OpenCVImageImpl instances, since each is cast and
        // dereferenced before the native call. The addresses go in the order image, matrix,
        // outputImage, and the native int is returned unchanged.
        return correctDocumentPerspective(((OpenCVImageImpl) image).getNativeObjAddr(), ((OpenCVImageImpl) matrix).getNativeObjAddr(), ((OpenCVImageImpl) outputImage).getNativeObjAddr());
    }

    /**
     * Not part of the interface and not logged. The four fields of overlayBoxPreview are passed
     * positionally, x, y, width, height, into the native overlayBoxX, overlayBoxY, overlayBoxW,
     * overlayBoxH. A null overlayBoxPreview throws NullPointerException.
     */
    public DetectionResult cropDocumentArea(OpenCVImage inputImage,
                                            OpenCVImage outputImage,
                                            Rect overlayBoxPreview,
                                            int previewWidth,
                                            int previewHeight,
                                            int rotation,
                                            int cameraAdjustMode) {
        // A Rect with x=10, y=20, width=300 and height=200 reaches native code as overlayBoxX=10,
        // overlayBoxY=20, overlayBoxW=300, overlayBoxH=200. It is followed by previewWidth,
        // previewHeight, rotation and cameraAdjustMode unchanged.
        return cropDocumentArea(
                ((OpenCVImageImpl) inputImage).getNativeObjAddr(),
                ((OpenCVImageImpl) outputImage).getNativeObjAddr(),
                overlayBoxPreview.x,
                overlayBoxPreview.y,
                overlayBoxPreview.width,
                overlayBoxPreview.height,
                previewWidth,
                previewHeight,
                rotation,
                cameraAdjustMode);
    }

    @Override
    public int cropFaceWithCoordinates(OpenCVImage inputImage, OpenCVImage outputImage, int x, int y, int w, int h) {
        LOG.debug("cropFaceWithCoordinates");
        // The crop rectangle arrives as four separate ints rather than a Rect and is forwarded as
        // given. This wrapper does no bounds check against the image size.
        return cropFaceWithCoordinates(((OpenCVImageImpl) inputImage).getNativeObjAddr(),
                ((OpenCVImageImpl) outputImage).getNativeObjAddr(), x, y, w, h);
    }

    @Override
    public int cropImage(OpenCVImage inputImage, OpenCVImage outputImage, int x, int y, int width, int height) {
        // Same forwarding as cropFaceWithCoordinates, but no debug line is logged.
        return cropImage(((OpenCVImageImpl) inputImage).getNativeObjAddr(),
                ((OpenCVImageImpl) outputImage).getNativeObjAddr(), x, y, width, height);
    }

    @Override
    public DetectionResult detectAndCropDocumentFromWeb(OpenCVImage image, OpenCVImage imageFull, OpenCVImage matrix, int documentSide, int scale, int documentType, int fileSource, boolean forceFaceDetection, String path) {
        LOG.debug("detectAndCropDocumentFromWeb");
        // Three images are cast and passed in the order image, imageFull, matrix. scale sits
        // between documentSide and documentType in both signatures; because these are all ints, a
        // swapped argument compiles but changes what native code receives.
        return detectAndCropDocumentFromWeb(((OpenCVImageImpl) image).getNativeObjAddr(), ((OpenCVImageImpl) imageFull).getNativeObjAddr(), ((OpenCVImageImpl) matrix).getNativeObjAddr(), documentSide, scale, documentType, fileSource, forceFaceDetection, path);
    }

    @Override
    public DetectionResult detectDocument(OpenCVImage image, OpenCVImage matrix) {
        LOG.debug("detectDocument");
        // Java picks between the two native detectDocument overloads by parameter list. Two longs
        // select the (long, long) native; the next wrapper's call, with a trailing int, selects
        // the (long, long, int) one.
        return detectDocument(((OpenCVImageImpl) image).getNativeObjAddr(), ((OpenCVImageImpl) matrix).getNativeObjAddr());
    }

    @Override
    public DetectionResult detectDocument(OpenCVImage image, OpenCVImage matrix, int documentType) {
        // Forwards documentType as the third argument to the three-parameter native overload and
        // logs nothing.
        return detectDocument(((OpenCVImageImpl) image).getNativeObjAddr(), ((OpenCVImageImpl) matrix).getNativeObjAddr(), documentType);
    }

    @Override
    public DetectionResult detectDocumentAndroidContours(OpenCVImage image,
                                                         OpenCVImage matrix,
                                                         boolean computeMatrix,
                                                         int documentType,
                                                         int documentSide,
                                                         int topYcoordinate,
                                                         int bottomYCoordinate,
                                                         int yResolution,
                                                         boolean falsePositiveRejection) {
        // Wall-clock time from System.currentTimeMillis brackets only the native call. For
        // example, t0 = 1000 and a return at 1042 gives a logged 42 ms.
        long t0 = System.currentTimeMillis();
        LOG.debug("detectDocumentAndroidContours starts");
        // Nine arguments are forwarded in declaration order. topYcoordinate, bottomYCoordinate and
        // yResolution are adjacent ints, so a reordering in either signature compiles silently.
        DetectionResult detectedDocument = detectDocumentAndroidContours(
                ((OpenCVImageImpl) image).getNativeObjAddr(),
                ((OpenCVImageImpl) matrix).getNativeObjAddr(),
                computeMatrix,
                documentType,
                documentSide,
                topYcoordinate,
                bottomYCoordinate,
                yResolution,
                falsePositiveRejection);
        // The message string, including the subtraction, is built before LOG.debug is called, so
        // the clock is read and the string assembled even when debug output is off.
        LOG.debug("detectDocumentAndroidContours tooks " + (System.currentTimeMillis() - t0) + " ms.");
        return detectedDocument;
    }

    @Override
    public DetectionResult detectDocumentAndroidLines(OpenCVImage image,
                                                      OpenCVImage matrix,
                                                      boolean computeMatrix,
                                                      int documentType,
                                                      int documentSide,
                                                      int topYcoordinate,
                                                      int bottomYCoordinate,
                                                      int yResolution,
                                                      boolean falsePositiveRejection) {
        // Same timing and forwarding as the contours variant with identical parameters; only the
        // native entry point differs.
        long t0 = System.currentTimeMillis();
        LOG.debug("detectDocumentAndroidLines starts");
        DetectionResult detectedDocument = detectDocumentAndroidLines(
                ((OpenCVImageImpl) image).getNativeObjAddr(),
                ((OpenCVImageImpl) matrix).getNativeObjAddr(),
                computeMatrix,
                documentType,
                documentSide,
                topYcoordinate,
                bottomYCoordinate,
                yResolution,
                falsePositiveRejection);

        LOG.debug("detectDocumentAndroidLines tooks " + (System.currentTimeMillis() - t0) + " ms.");
        return detectedDocument;
    }

    @Override
    public DetectionResult detectDocumentContours(OpenCVImage image,
                                                  OpenCVImage matrix,
                                                  boolean computeMatrix,
                                                  int documentType,
                                                  int documentSide,
                                                  boolean falsePositiveRejection) {
        // Drops the three y-range ints of the Android variants and calls the six-parameter native
        // detectDocumentContours, with the same timing around it.
        long t0 = System.currentTimeMillis();
        LOG.debug("detectDocumentAndroidContours starts");
        DetectionResult detectedDocument = detectDocumentContours(
                ((OpenCVImageImpl) image).getNativeObjAddr(),
                ((OpenCVImageImpl) matrix).getNativeObjAddr(),
                computeMatrix,
                documentType,
                documentSide,
                falsePositiveRejection);
        LOG.debug("detectDocumentAndroidContours tooks " + (System.currentTimeMillis() - t0) + " ms.");
        return detectedDocument;
    }

    public DetectionResult detectDocumentDnn(OpenCVImage image,
                                             OpenCVImage matrix,
                                             int documentType,
                                             int documentSide,
                                             List<Integer> location,
                                             boolean falsePositiveRejection) {
        // location must hold at least eight non-null Integers; entry i becomes point i after
        // auto-unboxing. With fewer than eight entries, get throws IndexOutOfBoundsException
        // before native code runs, a null entry throws NullPointerException on unboxing, and
        // entries past index 7 are ignored. For location [5, 6, 7, 8, 9, 10, 11, 12], point0 = 5
        // and point7 = 12.
        return detectDocumentDnn(((OpenCVImageImpl) image).getNativeObjAddr(),
                ((OpenCVImageImpl) matrix).getNativeObjAddr(),
                documentType,
                documentSide,
                location.get(0), location.get(1), location.get(2), location.get(3),
                location.get(4), location.get(5), location.get(6), location.get(7),
                falsePositiveRejection);
    }

    @Override
    public DetectionResult detectDocumentFromFile(OpenCVImage image,
                                                  OpenCVImage matrix,
                                                  int documentSide,
                                                  int documentType,
                                                  int fileSource,
                                                  boolean forceFaceDetection,
                                                  String path) {
        LOG.debug("detectDocumentFromFile");
        // The int order documentSide, documentType, fileSource matches the native declaration.
        // detectPassport and documentVerification take similar ints in other orders, so each call
        // must follow its own signature.
        return detectDocumentFromFile(((OpenCVImageImpl) image).getNativeObjAddr(),
                ((OpenCVImageImpl) matrix).getNativeObjAddr(),
                documentSide, documentType, fileSource, forceFaceDetection, path);
    }

    @Override
    public DetectionResultBatch detectDocumentFromFileBatch(OpenCVImage inputImage,
                                                            OpenCVImage frontDocument,
                                                            OpenCVImage backDocument,
                                                            String path) {
        LOG.debug("detectDocumentFromFileBatch");
        // One input image and two more images, frontDocument and backDocument, are cast and passed
        // by address. This is the only wrapper whose result type is DetectionResultBatch.
        return detectDocumentFromFileBatch(((OpenCVImageImpl) inputImage).getNativeObjAddr(), ((OpenCVImageImpl) frontDocument).getNativeObjAddr(), ((OpenCVImageImpl) backDocument).getNativeObjAddr(), path);
    }

    @Override
    public DetectionResult detectDocumentFromJavascript(OpenCVImage image, OpenCVImage matrix, int documentSide, int documentType, int fileSource, boolean forceFaceDetection, String path) {
        // Same seven-argument shape as the file, mobile and webcam variants; it differs only in
        // the native entry point and in logging nothing.
        return detectDocumentFromJavascript(((OpenCVImageImpl) image).getNativeObjAddr(), ((OpenCVImageImpl) matrix).getNativeObjAddr(), documentSide, documentType, fileSource, forceFaceDetection, path);
    }


    @Override
    public DetectionResult detectDocumentFromMobile(OpenCVImage image,
                                                    OpenCVImage matrix,
                                                    int documentSide,
                                                    int documentType,
                                                    int fileSource,
                                                    boolean forceFaceDetection,
                                                    String path) {
        LOG.debug("detectDocumentFromobile");
        // Arguments are forwarded exactly as in detectDocumentFromFile; only the native method
        // called differs.
        return detectDocumentFromMobile(((OpenCVImageImpl) image).getNativeObjAddr(),
                ((OpenCVImageImpl) matrix).getNativeObjAddr(),
                documentSide, documentType, fileSource, forceFaceDetection, path);
    }

    @Override
    public DetectionResult detectDocumentFromWebcam(OpenCVImage image,
                                                    OpenCVImage matrix,
                                                    int documentSide,
                                                    int documentType,
                                                    int fileSource,
                                                    boolean forceFaceDetection,
                                                    String path) {
        LOG.debug("detectDocumentFromWebcam");
        // Third of the same-shaped detectors. Image and matrix are cast, and the five remaining
        // arguments pass through in declaration order.
        return detectDocumentFromWebcam(((OpenCVImageImpl) image).getNativeObjAddr(),
                ((OpenCVImageImpl) matrix).getNativeObjAddr(),
                documentSide, documentType, fileSource, forceFaceDetection, path);
    }

    @Override
    public DetectionResult detectDocumentWithMRZDetection(OpenCVImage image, OpenCVImage matrix) {
        LOG.debug("detectDocumentWithMRZDetection");
        // Only the image and matrix addresses are passed; unlike the other document detectors
        // here, there is no type, side or path argument.
        return detectDocumentWithMRZDetection(((OpenCVImageImpl) image).getNativeObjAddr(), ((OpenCVImageImpl) matrix).getNativeObjAddr());
    }

    public DetectionResult detectFace(OpenCVImage inputImage,
                                      OpenCVImage outputImage,
                                      String path,
                                      int fileSource,
                                      int overlayBoxPreviewX,
                                      int overlayBoxPreviewY,
                                      int overlayBoxPreviewW,
                                      int overlayBoxPreviewH,
                                      int previewWidth,
                                      int previewHeight,
                                      boolean enableQA,
                                      int cameraAdjustMode) {
        // The overlay box comes as four ints rather than a Rect, so there is no Rect to be null as
        // in cropDocumentArea. The twelve arguments resolve to the twelve-parameter native
        // detectFace, not the sixteen-parameter one with extra check flags.
        return detectFace(
                ((OpenCVImageImpl) inputImage).getNativeObjAddr(),
                ((OpenCVImageImpl) outputImage).getNativeObjAddr(),
                path,
                fileSource,
                overlayBoxPreviewX,
                overlayBoxPreviewY,
                overlayBoxPreviewW,
                overlayBoxPreviewH,
                previewWidth,
                previewHeight,
                enableQA,
                cameraAdjustMode);
    }

    @Override
    public DetectionResult detectFaceFromDocument(OpenCVImage inputImage, String path, int fileSource) {
        // path comes before fileSource here and in the native signature, the reverse of wrappers
        // such as classifyDocument, where fileSource precedes path.
        return detectFaceFromDocument(((OpenCVImageImpl) inputImage).getNativeObjAddr(), path, fileSource);
    }

    @Override
    public int detectMRZ(OpenCVImage detectedDocumentImage, OpenCVImage originalImage, OpenCVImage mrzImage, int x, int y, int w, int h, String path) {
        LOG.debug("detectMRZ");
        // Three images are cast, then the x, y, w, h rectangle and path follow in that order. The
        // native int is returned unchanged.
        return detectMRZ(((OpenCVImageImpl) detectedDocumentImage).getNativeObjAddr(), ((OpenCVImageImpl) originalImage).getNativeObjAddr(), ((OpenCVImageImpl) mrzImage).getNativeObjAddr(), x, y, w, h, path);
    }

    @Override
    public DetectionResult detectPassport(OpenCVImage image, OpenCVImage matrix, int fileSource, boolean forceFaceDetection, int documentType, String path) {
        LOG.debug("detectPassport");
        // The order is fileSource, forceFaceDetection, documentType, path, which differs from the
        // detectDocumentFrom* methods, where documentType comes before fileSource.
        return detectPassport(((OpenCVImageImpl) image).getNativeObjAddr(),
                ((OpenCVImageImpl) matrix).getNativeObjAddr(),
                fileSource,
                forceFaceDetection,
                documentType,
                path);
    }

    public DetectionResult detectPassportMRZ(OpenCVImage image) {
        // A single image address goes in and the native DetectionResult comes back; nothing is
        // logged.
        return detectPassportMRZ(((OpenCVImageImpl) image).getNativeObjAddr());
    }

    @Override
    public int detectRotatedFace(OpenCVImage image, OpenCVImage face, String resourcePath) {
        LOG.debug("detectRotatedFace");
        // resourcePath is a per-call argument passed alongside the two image addresses; the native
        // int is returned unchanged.
        return detectRotatedFace(((OpenCVImageImpl) image).getNativeObjAddr(), ((OpenCVImageImpl) face).getNativeObjAddr(), resourcePath);
    }

    public double detectSkewAngle(OpenCVImage inputImage) {
        LOG.debug("detectSkewAngle");
        // Returns the native double as is; the Java side applies no conversion or rounding.
        return detectSkewAngle(((OpenCVImageImpl) inputImage).getNativeObjAddr());
    }

    public double detectSkewAngle2(OpenCVImage inputImage) {
        LOG.debug("detectSkewAngle2");
        // Same shape as detectSkewAngle but bound to the separate native detectSkewAngle2, so the
        // two can return different values for the same image.
        return detectSkewAngle2(((OpenCVImageImpl) inputImage).getNativeObjAddr());
    }

    public DetectionResult documentQualityAssessment(OpenCVImage inputImage,
                                                     OpenCVImage outputImage,
                                                     List<Float> corners,
                                                     Rect overlayBoxCrop,
                                                     int documentSide,
                                                     int documentType,
                                                     boolean enableQA,
                                                     boolean enableFP,
                                                     boolean returnDetectedImage,
                                                     boolean dnnOrigin) {
        // corners must hold at least eight non-null Floats, unboxed in order into point0 to
        // point7. Fewer entries throw IndexOutOfBoundsException, and a null Float or a null
        // overlayBoxCrop throws NullPointerException. For example, corners [0, 0, 100, 0, 100, 60,
        // 0, 60] with Rect(10, 20, 300, 200) reach native code as those eight point values plus
        // overlayBoxCropX=10, Y=20, W=300, H=200.
        return documentQualityAssessment(
                ((OpenCVImageImpl) inputImage).getNativeObjAddr(),
                ((OpenCVImageImpl) outputImage).getNativeObjAddr(),
                corners.get(0), corners.get(1), corners.get(2), corners.get(3),
                corners.get(4), corners.get(5), corners.get(6), corners.get(7),
                overlayBoxCrop.x, overlayBoxCrop.y, overlayBoxCrop.width, overlayBoxCrop.height,
                documentSide,
                documentType,
                enableQA,
                enableFP,
                returnDetectedImage,
                dnnOrigin
        );
    }

    /**
     * Adds checkDocumentPosition, checkDocumentSparkles and checkDocumentLightness between
     * enableQA and enableFP. With up to seven booleans in a row, a reordered flag compiles without
     * error, so argument order is the only guard.
     */
    public DetectionResult documentQualityAssessment(OpenCVImage inputImage,
                                                     OpenCVImage outputImage,
                                                     List<Float> corners,
                                                     Rect overlayBoxCrop,
                                                     int documentSide,
                                                     int documentType,
                                                     boolean enableQA,
                                                     boolean checkDocumentPosition,
                                                     boolean checkDocumentSparkles,
                                                     boolean checkDocumentLightness,
                                                     boolean enableFP,
                                                     boolean returnDetectedImage,
                                                     boolean dnnOrigin) {
        // Resolves to the longer native overload because seven booleans follow documentType here,
        // against four in the shorter form. The corners and Rect are unpacked exactly as in the
        // other overload.
        return documentQualityAssessment(
                ((OpenCVImageImpl) inputImage).getNativeObjAddr(),
                ((OpenCVImageImpl) outputImage).getNativeObjAddr(),
                corners.get(0), corners.get(1), corners.get(2), corners.get(3),
                corners.get(4), corners.get(5), corners.get(6), corners.get(7),
                overlayBoxCrop.x, overlayBoxCrop.y, overlayBoxCrop.width, overlayBoxCrop.height,
                documentSide,
                documentType,
                enableQA,
                checkDocumentPosition,
                checkDocumentSparkles,
                checkDocumentLightness,
                enableFP,
                returnDetectedImage,
                dnnOrigin
        );
    }

    @Override
    public float documentVerification(OpenCVImage image,
                                      int documentType,
                                      int documentSide,
                                      int fileSource,
                                      String path) {
        LOG.debug("documentVerification");
        // documentType comes before documentSide here, the opposite of classifyDocument. The float
        // from native code is returned as is.
        return documentVerification(((OpenCVImageImpl) image).getNativeObjAddr(),
                documentType,
                documentSide,
                fileSource,
                path);
    }

    @Override
    public double getFocusLevel(OpenCVImage inputImage, boolean resize) {
        LOG.debug("getFocusLevel");
        // The resize flag is passed through untouched; any resizing happens only inside the native
        // call.
        return getFocusLevel(((OpenCVImageImpl) inputImage).getNativeObjAddr(), resize);
    }

    @Override
    public OpenCVImageImpl getMatFromYuv(byte[] data, int width, int height, int code) {
        LOG.debug("getMatFromYuv");
        // A new OpenCVImageImpl is created and its address handed to native code as the output, so
        // each call returns a fresh object that the caller then holds. The native int result is
        // not part of what this method returns.
        OpenCVImageImpl impl = new OpenCVImageImpl();
        getMatFromYuv(impl.getNativeObjAddr(), data, width, height, code);
        return impl;
    }

    @Override
    public OpenCVImageImpl performRealTimeMRZScan(OpenCVImage inputImage, String deviceModel) {
        LOG.debug("performRealTimeMRZScan");
        // Same pattern as getMatFromYuv: the output image is created here, filled through its
        // address, and returned, while the native int is not passed back.
        OpenCVImageImpl impl = new OpenCVImageImpl();
        performRealTimeMRZScan(((OpenCVImageImpl) inputImage).getNativeObjAddr(), impl.getNativeObjAddr(), deviceModel);
        return impl;
    }

    @Override
    public int photocopyAppearance(OpenCVImage inputImage) {
        // Casts the single image and returns the native int; nothing is logged.
        return photocopyAppearance(((OpenCVImageImpl) inputImage).getNativeObjAddr());
    }

    @Override
    public int preProcessNIE(OpenCVImage inputImage, OpenCVImage outputImage) {
        LOG.debug("preProcessNIE");
        // Input and output addresses go in that order, and the native int is returned unchanged.
        return preProcessNIE(((OpenCVImageImpl) inputImage).getNativeObjAddr(), ((OpenCVImageImpl) outputImage).getNativeObjAddr());
    }

    @Override
    public int preprocessPDF417(OpenCVImage inputImage, OpenCVImage outputImage) {
        // Same two-image forwarding as preProcessNIE, without a log line.
        return preprocessPDF417(((OpenCVImageImpl) inputImage).getNativeObjAddr(), ((OpenCVImageImpl) outputImage).getNativeObjAddr());
    }

    // Rectification is not performed by this detector; always returns 0.
    @Override
    public int rectifyImage(OpenCVImage inputImage, OpenCVImage outputImage, int documentType, int documentSide, int fileSource, String resourcePath) {
        // None of the six arguments is read, so null images or another OpenCVImage implementation
        // pass without an exception here, unlike the other image wrappers.
        return 0;
    }

    @Override
    public void resizeImage(OpenCVImage originalImage, OpenCVImage resizedImage, int desiredWidth) {
        LOG.debug("resizeImage");
        // Returns nothing; any result exists only in resizedImage, which is passed by address
        // together with desiredWidth.
        resizeImage(((OpenCVImageImpl) originalImage).getNativeObjAddr(), ((OpenCVImageImpl) resizedImage).getNativeObjAddr(), desiredWidth);
    }

    @Override
    public int rotate(OpenCVImage inputImage, OpenCVImage outputImage, double angle) {
        LOG.debug("rotate");
        // angle is forwarded as a double with no normalization in Java, for example 450 stays 450.
        return rotate(((OpenCVImageImpl) inputImage).getNativeObjAddr(), ((OpenCVImageImpl) outputImage).getNativeObjAddr(), angle);
    }

    public void setResourcesFolder(String resourcesFolder) {
        // Delegates to the native setFilesPath under a different name. The string is passed as
        // given, with no null or existence check in Java.
        setFilesPath(resourcesFolder);
    }

    public int skew(OpenCVImage inputImage, OpenCVImage outputImage) {
        LOG.debug("skew");
        // Two images, input then output, are passed by address, and the native int is returned.
        return skew(((OpenCVImageImpl) inputImage).getNativeObjAddr(), ((OpenCVImageImpl) outputImage).getNativeObjAddr());
    }

    @Override
    public int skewMRZ(OpenCVImage deSkewMRZ, OpenCVImage originalImage) {
        LOG.debug("skewMRZ");
        // The first argument is deSkewMRZ and the second originalImage, matching the native order.
        return skewMRZ(((OpenCVImageImpl) deSkewMRZ).getNativeObjAddr(), ((OpenCVImageImpl) originalImage).getNativeObjAddr());
    }

    @Override
    public boolean writeImage(String imagePath, OpenCVImage inputImage) {
        LOG.debug("writeImage");
        // The path comes first and the image second, matching the native signature. The boolean
        // from native code is returned as is.
        return writeImage(imagePath, ((OpenCVImageImpl) inputImage).getNativeObjAddr());
    }

    /**
     * Each native method below must match an exported symbol in one of the libraries loaded by the
     * static block. The JNI symbol name encodes the package, class and method names, so renaming
     * any of them breaks the binding, which shows up as UnsatisfiedLinkError when that method is
     * called.
     */
    public native DetectionResult classifyDocument(long image,
                                                   int documentSide,
                                                   int documentType,
                                                   int fileSource,
                                                   String path);

    public native int correctDocumentPerspective(long image, long matrix, long outputImage);

    public native DetectionResult cropDocumentArea(long inputImage,
                                                   long outputImage,
                                                   int overlayBoxX,
                                                   int overlayBoxY,
                                                   int overlayBoxW,
                                                   int overlayBoxH,
                                                   int previewWidth,
                                                   int previewHeight,
                                                   int rotation,
                                                   int cameraAdjustMode);

    public native int cropFaceWithCoordinates(long inputImage,
                                              long outputImage,
                                              int x,
                                              int y,
                                              int w,
                                              int h);

    public native int cropImage(long inputImage, long outputImage, int x, int y, int width, int height);

    public native DetectionResult detectAndCropDocumentFromWeb(long image,
                                                               long imageFull,
                                                               long matrix,
                                                               int documentSide,
                                                               int scale,
                                                               int documentType,
                                                               int fileSource,
                                                               boolean forceFaceDetection,
                                                               String path);

    /**
     * detectDocument is overloaded with another native method, so JNI needs the long symbol name
     * with the encoded argument signature to tell the two apart. The same holds for detectFace and
     * documentQualityAssessment.
     */
    public native DetectionResult detectDocument(long image, long matrix);

    public native DetectionResult detectDocument(long image,
                                                 long matrix,
                                                 int documentType);

    public native DetectionResult detectDocumentAndroidContours(long image,
                                                                long matrix,
                                                                boolean computeMatrix,
                                                                int documentType,
                                                                int documentSide,
                                                                int topYcoordinate,
                                                                int bottomYCoordinate,
                                                                int yResolution,
                                                                boolean falsePositiveRejection);

    public native DetectionResult detectDocumentAndroidLines(long image,
                                                             long matrix,
                                                             boolean computeMatrix,
                                                             int documentType,
                                                             int documentSide,
                                                             int topYcoordinate,
                                                             int bottomYCoordinate,
                                                             int yResolution,
                                                             boolean falsePositiveRejection);

    /**
     * Takes the image as a Java byte array with calibration, x and y ints instead of an image
     * address. This class has no OpenCVImage wrapper for it, so it is called with the raw array.
     */
    public native DetectionResult detectDocumentByteArray(byte[] mat,
                                                          int calibration,
                                                          int x,
                                                          int y);

    public native DetectionResult detectDocumentContours(long image,
                                                         long matrix,
                                                         boolean computeMatrix,
                                                         int documentType,
                                                         int documentSide,
                                                         boolean falsePositiveRejection);

    /**
     * Receives the eight list entries from detectDocumentDnn as separate ints, point0 to point7 in
     * list order.
     */
    public native DetectionResult detectDocumentDnn(long image,
                                                    long matrix,
                                                    int documentType,
                                                    int documentSide,
                                                    int point0, int point1, int point2, int point3,
                                                    int point4, int point5, int point6, int point7,
                                                    boolean falsePositiveRejection);

    public native DetectionResult detectDocumentFromFile(long image,
                                                         long matrix,
                                                         int documentSide,
                                                         int documentType,
                                                         int fileSource,
                                                         boolean forceFaceDetection,
                                                         String path);

    public native DetectionResultBatch detectDocumentFromFileBatch(long inputImage, long frontDocument, long backDocument, String path);

    public native DetectionResult detectDocumentFromJavascript(long image,
                                                               long matrix,
                                                               int documentSide,
                                                               int documentType,
                                                               int fileSource,
                                                               boolean forceFaceDetection,
                                                               String path);

    public native DetectionResult detectDocumentFromMobile(long image,
                                                           long matrix,
                                                           int documentSide,
                                                           int documentType,
                                                           int fileSource,
                                                           boolean forceFaceDetection,
                                                           String path);

    public native DetectionResult detectDocumentFromWebcam(long image,
                                                           long matrix,
                                                           int documentSide,
                                                           int documentType,
                                                           int fileSource,
                                                           boolean forceFaceDetection,
                                                           String path);

    public native DetectionResult detectDocumentWithMRZDetection(long image, long matrix);

    public native DetectionResult detectFace(long inputImage,
                                             long outputImage,
                                             String path,
                                             int fileSource,
                                             int overlayBoxPreviewX,
                                             int overlayBoxPreviewY,
                                             int overlayBoxPreviewW,
                                             int overlayBoxPreviewH,
                                             int previewWidth,
                                             int previewHeight,
                                             boolean enableQA,
                                             int cameraAdjustMode);

    /**
     * Differs from the twelve-argument overload by four booleans, checkPosition, checkSparkles,
     * checkLightness and enableFP, placed between enableQA and cameraAdjustMode.
     */
    public native DetectionResult detectFace(long inputImage,
                                             long outputImage,
                                             String path,
                                             int fileSource,
                                             int overlayBoxPreviewX,
                                             int overlayBoxPreviewY,
                                             int overlayBoxPreviewW,
                                             int overlayBoxPreviewH,
                                             int previewWidth,
                                             int previewHeight,
                                             boolean enableQA,
                                             boolean checkPosition,
                                             boolean checkSparkles,
                                             boolean checkLightness,
                                             boolean enableFP,
                                             int cameraAdjustMode);

    public native DetectionResult detectFaceFromDocument(long inputImage,
                                                         String path,
                                                         int fileSource);

    public native int detectMRZ(long detectedDocumentImage,
                                long originalImage,
                                long mrzImage,
                                int x,
                                int y,
                                int w,
                                int h,
                                String path);

    /**
     * Takes a raw image address; with no wrapper here, callers supply the getNativeObjAddr value
     * themselves.
     */
    public native DetectionResult detectPDF417(long inputImage);

    public native DetectionResult detectPassport(long image, long matrix, int fileSource, boolean forceFaceDetection, int documentType, String path);

    public native DetectionResult detectPassportMRZ(long inputImage);

    public native int detectRotatedFace(long image, long face, String resourcePath);

    public native double detectSkewAngle(long inputImage);

    public native double detectSkewAngle2(long inputImage);

    /**
     * The shorter of the two quality overloads, reached from the ten-argument Java
     * documentQualityAssessment.
     */
    public native DetectionResult documentQualityAssessment(long inputImage,
                                                            long outputImage,
                                                            float point0, float point1, float point2, float point3,
                                                            float point4, float point5, float point6, float point7,
                                                            int overlayBoxCropX, int overlayBoxCropY, int overlayBoxCropW, int overlayBoxCropH,
                                                            int documentSide,
                                                            int documentType,
                                                            boolean enableQA,
                                                            boolean enableFP,
                                                            boolean returnDetectedImage,
                                                            boolean dnnOrigin);

    public native DetectionResult documentQualityAssessment(long inputImage,
                                                            long outputImage,
                                                            float point0, float point1, float point2, float point3,
                                                            float point4, float point5, float point6, float point7,
                                                            int overlayBoxCropX, int overlayBoxCropY, int overlayBoxCropW, int overlayBoxCropH,
                                                            int documentSide,
                                                            int documentType,
                                                            boolean enableQA,
                                                            boolean checkDocumentPosition,
                                                            boolean checkDocumentSparkles,
                                                            boolean checkDocumentLightness,
                                                            boolean enableFP,
                                                            boolean returnDetectedImage,
                                                            boolean dnnOrigin);

    public native float documentVerification(long image,
                                             int documentType,
                                             int documentSide,
                                             int fileSource,
                                             String path);

    public native double getFocusLevel(long inputImage, boolean resize);

    /**
     * Same parameter types as getFocusLevelByteArrayMRZ; only the meaning given to the last two
     * ints differs by name, width and height against mrzRealWidth and mrzRealHeight.
     */
    public native double getFocusLevelByteArray(byte[] byteArrayImage,
                                                boolean mrz,
                                                int width,
                                                int height);

    public native double getFocusLevelByteArrayMRZ(byte[] byteArrayImage,
                                                boolean mrz,
                                                int mrzRealWidth,
                                                int mrzRealHeight);

    /**
     * The output address comes first, then the byte data, width, height and code, as getMatFromYuv
     * passes them.
     */
    public native int getMatFromYuv(long outputImage, byte[] data, int width, int height, int code);

    public native int performRealTimeMRZScan(long inputImage,
                                             long outputImage,
                                             String deviceModel);

    /**
     * Works on a byte array, with two strings for mrzDetectionResult and imageOutPath and six ints
     * for size, overlay region and crop. No image address is involved.
     */
    public native int performRealTimeMRZScanByteArray(byte[] byteArray,
                                             String mrzDetectionResult,
                                             String imageOutPath,
                                             int width,
                                             int height,
                                             int overlayRoiX,
                                             int overlayRoiY,
                                             int overlayRoiWidth,
                                             int overlayRoiHeight,
                                             int desiredCropForFaceDetection);

    public native int photocopyAppearance(long inputImage);

    public native int preProcessNIE(long inputImage, long outputImage);

    public native int preprocessPDF417(long inputImage, long outputImage);

    public native void resizeImage(long originalImage,
                                   long resizedImage,
                                   int desiredWidth);

    public native int rotate(long inputImage, long outputImage, double angle);

    /**
     * Reached from setResourcesFolder.
     */
    public native void setFilesPath(String path);

    public native int skew(long inputImage, long outputImage);

    public native int skewMRZ(long deSkewMRZ, long originalImage);

    public native boolean writeImage(String imagePath, long inputImage);

    /**
     * The file path comes first, then the encoded image bytes; the result is the native boolean.
     */
    public native boolean writeImageByteArray(String resultFilePathString, byte[] byteArrayImage);

    /**
     * Adds width and height after the byte array, unlike writeImageByteArray, which passes only
     * the array.
     */
    public native boolean writeImageByteArrayWidthHeight(String resultFilePathString, byte[] bArray, int width, int height);
}
