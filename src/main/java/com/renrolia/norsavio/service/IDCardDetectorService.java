/*
 * Detects, crops, classifies, rectifies and rescales identity-document images. The image work is
 * handed to a native detector (norsaVioDetector), and web captures may first go to a remote DNN
 * detection service. The web detection paths build a DNN request from the raw data and convert the
 * reply into a DetectionResult. That result may then be refused by false-positive checks, and on
 * success the face and MRZ are cropped. When the DNN is disabled, returns ERROR or yields an empty
 * status, they fall back to a native routine chosen by fileSource. Detection stores the
 * detected-document image on the raw data, which cropping and classification later read back, so
 * detection has to run first.
 */
package com.renrolia.norsavio.service;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.detector.IDDocumentDetector;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.passport.PassportUtilCommons;
import com.renrolia.norsavio.exception.WrongImageException;
import com.renrolia.norsavio.mobbscandetector.NorsaVioDetectorInterface;
import com.renrolia.norsavio.pojos.request.DetectionRequestDNN;
import com.renrolia.norsavio.pojos.result.detection.ResultDetectionDNN;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.ImageConversion;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.OpenCVUtils;
import com.renrolia.norsavio.tools.Rect;
import com.renrolia.norsavio.tools.Size;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.Timer;
import com.renrolia.mobbscandetector.DetectionResult;
import com.renrolia.mobbscandetector.DetectionResultBatch;

import java.io.File;
import java.util.HashMap;

/**
 * NorsaVio document (ID, DNI, Passport) detection service for NorsaVio
 * detection.
 *
 */
public class IDCardDetectorService implements IDDocumentDetector {
    /**
     * Marker cut, together with everything after it, from the original image's name to name the
     * detected-document image. A name such as "scan_original.png" becomes "scan", while a name
     * without the marker is used whole.
     */
    public static final String ORIGINAL_SUFIX = "_original";
    static final Logger LOG = LoggerFactory.getLogger(IDCardDetectorService.class);
    /**
     * Converts between image files and Base64 text: the original image is encoded for the DNN
     * request, and the document image returned by the DNN is decoded back into a file.
     */
    protected ImageConversion imageConversion;
    /**
     * Remote DNN detection client, called only from detectFromWeb and detectAndCropFromWeb and
     * only when DNN detection is enabled on the raw data.
     */
    protected NorsaVioDNNService norsaVioDNNService;
    /**
     * Native detector that does the actual detection, perspective correction, classification,
     * rectification, rotation and appearance scoring. Methods here read images, hand them to it
     * and write its output back.
     */
    protected NorsaVioDetectorInterface norsaVioDetector;
    /**
     * Reads, creates, writes, resizes and crops OpenCV images; the images it returns are released
     * explicitly with release() once used.
     */
    protected OpenCVUtils openCVUtils;

    /**
     * Decides whether the DNN-based MRZ crop must be replaced. If the crop loaded but is not a
     * valid image, or is at least ten times wider than tall, it returns a static rectangle over
     * the bottom third of the detected document. Otherwise, including when the crop is empty, it
     * returns the default Rect(), and the caller re-crops only when the returned area is positive.
     */
    private Rect checkMRZIsValid(final NorsaVioImage inputImage, final IDDocumentRawData rawData) {

        // The crop that cropFaceAndMRZ just wrote is read back from disk so its dimensions can be
        // measured.
        final OpenCVImage mrz = openCVUtils.readImage(inputImage);
        Rect MRZ = new Rect();

        if (!mrz.empty()) {
            int imageWidth = mrz.cols();
            int imageHeight = mrz.rows();

            // Integer division: 999x100 gives 9 and passes, while 1000x100 gives 10 and fails. A
            // crop therefore passes exactly when its width is below ten times its height.
            boolean isAspectRatioOK = imageWidth / imageHeight < 10 ? true : false;

            // use static MRZ coordinates
            if (!mrz.isValid() || !isAspectRatioOK) {
                // Static MRZ band taken from the full detected document. For a 900x600 document
                // the rectangle starts at x 0, y (600/3)*2 = 400, with width 899 and height 199:
                // the bottom third, one pixel short on each extent.
                final OpenCVImage detected = openCVUtils.readImage(rawData.getDetectedDocumentImage());
                MRZ = new Rect(0, (detected.rows() / 3) * 2, detected.width() - 1, (detected.height() / 3) - 1);

                detected.release();
            }
        }

        // Released whether or not a fallback rectangle was computed.
        mrz.release();

        return MRZ;
    }

    /**
     * Writes the face and MRZ crops only for a successful detection (result 0); for any other
     * result nothing is written. Both crops are cut from the detected-document image stored on
     * rawData, which the DNN path wrote in parseResultDetection. Each crop goes to a fresh builder
     * image named by the MRZ or FACE_DOCUMENT image type. A box whose area is not positive is
     * skipped, so a missing face or MRZ just produces no crop.
     */
    private void cropFaceAndMRZ(final DetectionResult DetectionResult, final IDDocumentRawData rawData, final NorsaVioImageBuilder norsaVioImageBuilder) {
        if (DetectionResult.getResult() == 0) {
            final Rect MRZBoundingBox = new Rect(DetectionResult.getMrzXcoordinate(), DetectionResult.getMrzYcoordinate(),
                    DetectionResult.getMrzWidth(), DetectionResult.getMrzHeight());
            final Rect faceBoundingBox = new Rect(DetectionResult.getFaceXcoordinate(), DetectionResult.getFaceYcoordinate(),
                    DetectionResult.getFaceWidth(), DetectionResult.getFaceHeight());

            // crop MRZ
            if (MRZBoundingBox.area() > 0) {
                LOG.debug("Document detection (DNN): Using MRZ coordinates to crop image section");

                //extending MRZ bB
                Rect newMRZBoundingBox = openCVUtils.extendMRZCoordinates(MRZBoundingBox);
                //checking new MRZ BB is not out of ID bounds
                newMRZBoundingBox = openCVUtils.checkBBIsNotOutOfBounds(newMRZBoundingBox, rawData.getDetectedDocumentImage());

                //cropping based on MRZ BB
                final NorsaVioImage MRZCropped = norsaVioImageBuilder.createNorsaVioImage(NorsaVioImageType.MRZ.toString());
                // The box was first widened by extendMRZCoordinates and then clamped to the
                // document bounds, so the crop stays inside the detected image. The MRZ uses the
                // passport crop routine, while the face below uses the generic cropImage.
                openCVUtils.getCrop().cropMRZPassport(rawData.getDetectedDocumentImage(), MRZCropped, newMRZBoundingBox);

                // Check output image dimensions
                Rect newMRZBoundingBoxClassic = checkMRZIsValid(MRZCropped, rawData);

                // A positive area means checkMRZIsValid rejected the first crop. The same MRZ
                // image is then overwritten with the static bottom-third crop, so the output image
                // does not change between the two attempts.
                if (newMRZBoundingBoxClassic.area() > 0) {
                    LOG.debug("Document detection (DNN): returned MRZ coordinates do not pass aspect ration check. Cropping image section with static coordinates");
                    openCVUtils.getCrop().cropMRZPassport(rawData.getDetectedDocumentImage(), MRZCropped, newMRZBoundingBoxClassic);
                }
            }
            // crop face
            if (faceBoundingBox.area() > 0) {
                // The face box is used as returned, without the widening and bounds clamping
                // applied to the MRZ box.
                LOG.debug("Document detection (DNN): Using face coordinates to crop image section");
                final NorsaVioImage faceIDCropped = norsaVioImageBuilder.createNorsaVioImage(NorsaVioImageType.FACE_DOCUMENT.toString());
                openCVUtils.getCrop().cropImage(rawData.getDetectedDocumentImage(), faceIDCropped, faceBoundingBox);
            }
        }
    }

    /**
     * False positive controls have been introduced in order to alleviate the
     * problem caused when unkown non-documents are detected as documents by the
     * DNN implementation. then, when the DNN implementation is auccessfully used
     * it is necessary to perform these false positive checks.
     * 
     * @param result
     * @param detectionRequest
     * @param origImage
     * @param fileSource
     * 
     * @return
     */
    private DetectionResult falsePositiveControl(DetectionResult result, final DetectionRequestDNN detectionRequest,
            final IDDocumentRawData origImage, final int fileSource) {

        // Used only to log how long the checks took. The result object is changed in place and
        // returned. Each rejection sets it to -1 while keeping its document type, and no branch
        // sets it back to 0, so one failed check is final.
        long start = System.currentTimeMillis();

        // Control of TD1 documents
        if (detectionRequest.getDocumentType().equals(NorsaVioDocumentType.TD1.toString())) {

            // Control the face
            if (detectionRequest.getDocumentSide().equals(NorsaVioDocumentSide.FRONT.toString())) {
                // TD1 front checks only the face, and only when the request asked for face
                // coordinates, which parseDetectionRequest does for TD1 front. TD1 back, handled
                // below, checks only the MRZ width, with no native confirmation.
                if (detectionRequest.isReturnFaceCoordinates()) {

                    // A zero face width means the DNN returned no face box, so the detection is
                    // refused without calling the native detector.
                    if (result.getFaceWidth() == 0) {
                        LOG.debug("Detection (NorsaVio-DNN). Document was detected but not face found on it. Refusing detection due to false "
                                + "positive controls.");
                        result.setDetectionResult(-1, result.getDocumentType());
                    } else {
                        // if face coordinates were returned, it is necessary to
                        // check with the native native implementation whether
                        // the face can be found in the document
                        final OpenCVImage imageToBeChecked = openCVUtils.readImage(origImage.getDetectedDocumentImage());

                        // Second opinion from the native face detector, run on the document image
                        // that parseResultDetection wrote. The image is released right after the
                        // call because only the returned result is needed.
                        DetectionResult detectionResult = norsaVioDetector.detectFaceFromDocument(imageToBeChecked,
                                origImage.getResourcesPath(), fileSource);
                        imageToBeChecked.release();

                        // Only -1 from the native check refuses the detection; any other code
                        // keeps the DNN result as it is.
                        if (detectionResult.getResult() == -1) {

                            LOG.debug(
                                    "Detection (NorsaVio-Detector). Document was detected but not face found on it. Refusing detection due to false"
                                            + " positive controls.");
                            result.setDetectionResult(-1, result.getDocumentType());
                        }
                    }
                }
            } else if (detectionRequest.getDocumentSide().equals(NorsaVioDocumentSide.BACK.toString())) {

                // Control the MRZ
                if (detectionRequest.isReturnMRZCoordinates()) {
                    // An MRZ width of zero means the DNN gave no MRZ box for a back side that
                    // should carry one.
                    if (result.getMrzWidth() == 0) {
                        LOG.debug(
                                "Detection (NorsaVio-DNN). Document was detected but not MRZ found on it. Refusing detection due to false positive "
                                        + "controls.");
                        result.setDetectionResult(-1, result.getDocumentType());
                    }
                }
            }
        } else if (detectionRequest.getDocumentType().equals(NorsaVioDocumentType.TD2.toString())
                || detectionRequest.getDocumentType().equals(NorsaVioDocumentType.TD3.toString())) {

            // Control the MRZ
            if (detectionRequest.getDocumentSide().equals(NorsaVioDocumentSide.BACK.toString())) {
                // TD2 and TD3 are checked only on the back side, and a front side passes
                // unchanged. parseDetectionRequest asks for both boxes for these types, so both
                // checks apply, and either missing box refuses the detection.
                if (detectionRequest.isReturnMRZCoordinates()) {
                    if (result.getMrzWidth() == 0) {
                        LOG.debug(
                                "Detection (NorsaVio-DNN). Document was detected but not MRZ found on it. Refusing detection due to false positive "
                                        + "controls.");
                        result.setDetectionResult(-1, result.getDocumentType());
                    }
                }

                // Control the face
                if (detectionRequest.isReturnFaceCoordinates()) {
                    // Same face check as for the TD1 front: a missing DNN face box refuses at
                    // once, otherwise the native detector must also find a face.
                    if (result.getFaceWidth() == 0) {
                        LOG.debug("Detection (NorsaVio-DNN). Document was detected but not face found on it. Refusing detection due to false "
                                + "positive controls.");
                        result.setDetectionResult(-1, result.getDocumentType());
                    } else {
                        // if face coordinates were returned, it is necessary to
                        // check with the native native implementation whether
                        // the face can be found in the document
                        OpenCVImage imageToBeChecked = openCVUtils.readImage(origImage.getDetectedDocumentImage());

                        DetectionResult detectionResult = norsaVioDetector.detectFaceFromDocument(imageToBeChecked,
                                origImage.getResourcesPath(), fileSource);
                        imageToBeChecked.release();

                        if (detectionResult.getResult() == -1) {
                            LOG.debug(
                                    "Detection (NorsaVio-Detector). Document was detected but not face found on it. Refusing detection due to false"
                                            + " positive controls.");
                            result.setDetectionResult(-1, result.getDocumentType());
                        }
                    }
                }
            }
        }

        long end = System.currentTimeMillis();
        LOG.debug("False positive controls took " + (end - start) + " ms.");

        return result;
    }

    /**
     * Collapses the requested type to the three families the DNN request uses. Passports become
     * TD3, TD2 documents become TD2, and anything else falls to TD1. The passport test runs first,
     * so a type passing both tests is sent as TD3.
     */
    private NorsaVioDocumentType getNorsaVioDNNDocumentType(String documentTypeInput) {

        NorsaVioDocumentType documentTypeDNN = NorsaVioDocumentType.TD1;
        if (PassportUtilCommons.checkDocumentIsPassport(documentTypeInput)) {
            documentTypeDNN = NorsaVioDocumentType.TD3;
        } else if (NorsaVioDocumentType.isTD2Document(NorsaVioDocumentType.getNorsaVioDocumentType(documentTypeInput))) {
            documentTypeDNN = NorsaVioDocumentType.TD2;
        }

        return documentTypeDNN;

    }

    /**
     * Checks avoiding the (expensive) DNN detection call when not allowed by file
     * source.
     * 
     * @param fileSource
     * @param docType
     * 
     * @return
     */
    private boolean isAllowedDNNDetectionByFileSource(int fileSource, String docType) {

        // File sources 0, 2 and 3 always allow the DNN call, sources 1 and 5 allow it only for
        // passport types, and any other value never does. For example, fileSource 5 with a
        // non-passport type returns false. The web paths still call the DNN in that case when web
        // DNN detection is enabled.
        boolean isAlwaysAllowed = false, isAllowedForPassport = false;

        if (fileSource == 2 || fileSource == 0 || fileSource == 3) {
            isAlwaysAllowed = true;
        }

        // other sources are only allowed for passports
        if ((fileSource == 5 || fileSource == 1) && NorsaVioDocumentType.isPassportDocument(docType)) {
            isAllowedForPassport = true;
        }

        return isAlwaysAllowed || isAllowedForPassport;

    }

    /**
     * Builds the DNN request from the raw data. It carries the whole original image as Base64, the
     * type collapsed to TD1, TD2 or TD3, the side, and the service URL and timeout from rawData.
     * It also carries flags saying which coordinates to return, which falsePositiveControl later
     * reads to decide which checks apply.
     */
    private DetectionRequestDNN parseDetectionRequest(final IDDocumentRawData rawData, final String documentType,
            final String documentSide) {

        final DetectionRequestDNN detectionRequest = new DetectionRequestDNN();

        File file = new File(rawData.getOriginalImage().getPath());
        // The scan id is the last directory of the original image's parent path: for
        // "/data/scans/abc123/img.jpg" it is "abc123". The original image path must have a parent
        // directory for this to work.
        String scanID = file.getParent().substring(file.getParent().lastIndexOf(File.separator) + 1);

        // The whole original image is encoded, not a crop; the DNN is asked to return its own
        // cropped document image.
        final String imageBase64 = imageConversion.imageFileToStringBase64(rawData.getOriginalImage());

        detectionRequest.setDocumentType(getNorsaVioDNNDocumentType(documentType).toString());

        detectionRequest.setImageBase64(imageBase64);

        detectionRequest.setLicenseId("");
        // A cropped image is always requested because parseResultDetection writes the returned
        // document image to disk as the detected document.
        detectionRequest.setReturnCroppedImage(true);
        detectionRequest.setServiceURL(rawData.getNorsaVioDNNDetectionURL());
        detectionRequest.setServiceTimeout(rawData.getNorsaVioDNNDetectionTimeout());
        detectionRequest.setDocumentSide(documentSide);

        // Coordinate flags: TD1 asks for the face on the front and for the MRZ on any other side,
        // while TD2 and TD3 ask for both. The test is on the already collapsed type, so only these
        // three values can occur here.
        if (detectionRequest.getDocumentType().equals(NorsaVioDocumentType.TD1.toString())) {
            if (documentSide.equals(NorsaVioDocumentSide.FRONT.toString())) {
                detectionRequest.setReturnFaceCoordinates(true);
                detectionRequest.setReturnMRZCoordinates(false);
            } else {
                detectionRequest.setReturnFaceCoordinates(false);
                detectionRequest.setReturnMRZCoordinates(true);
            }
        } else if (detectionRequest.getDocumentType().equals(NorsaVioDocumentType.TD2.toString())) {
            detectionRequest.setReturnFaceCoordinates(true);
            detectionRequest.setReturnMRZCoordinates(true);
        } else if (detectionRequest.getDocumentType().equals(NorsaVioDocumentType.TD3.toString())) {
            detectionRequest.setReturnFaceCoordinates(true);
            detectionRequest.setReturnMRZCoordinates(true);
        }

        detectionRequest.setScanId(scanID);

        return detectionRequest;
    }

    /**
     * Converts the DNN reply into the native DetectionResult shape. Only the status "SUCCESS"
     * counts as a detection. Any other status, including one that is neither SUCCESS nor ERROR,
     * yields result -1 and leaves the coordinates unset.
     */
    private DetectionResult parseResultDetection(final ResultDetectionDNN resultDetectionDNN, final IDDocumentRawData rawData) {

        DetectionResult DetectionResult = new DetectionResult();

        if (resultDetectionDNN.getDetectionResult().equals("SUCCESS")) {

            final String imageBase64 = resultDetectionDNN.getDocumentImage();
            // The returned document image is decoded into the detected-document file.
            // cropFaceAndMRZ and the native face check in falsePositiveControl read it from there,
            // so this write must come before them.
            imageConversion.imageBase64ToFile(imageBase64, rawData.getDetectedDocumentImage());

            // the detected document is always reported as a TD3 document
            DetectionResult.setDetectionResult(0, parseDocumentType(NorsaVioDocumentType.TD3.toString()));

            // set face coordinates
            final HashMap faceCoordinates = (HashMap) resultDetectionDNN.getCoordinates().get("face_coordinates");
            // Each coordinate map must hold x, y, w and h as Long values, which are narrowed to
            // int. A missing or empty map leaves the face fields as the new DetectionResult had
            // them, and cropFaceAndMRZ skips the crop when that area is not positive.
            if (faceCoordinates != null && !faceCoordinates.isEmpty()) {

                DetectionResult.setFaceXcoordinate(((Long) faceCoordinates.get("x")).intValue());
                DetectionResult.setFaceYcoordinate(((Long) faceCoordinates.get("y")).intValue());
                DetectionResult.setFaceWidth(((Long) faceCoordinates.get("w")).intValue());
                DetectionResult.setFaceHeight(((Long) faceCoordinates.get("h")).intValue());
            }

            // set MRZ coordinates
            final HashMap mrzCoordinates = (HashMap) resultDetectionDNN.getCoordinates().get("mrz_coordinates");
            // The MRZ box is read the same way as the face box; falsePositiveControl later tests
            // only its width.
            if (mrzCoordinates != null && !mrzCoordinates.isEmpty()) {
                DetectionResult.setMrzXcoordinate(((Long) mrzCoordinates.get("x")).intValue());
                DetectionResult.setMrzYcoordinate(((Long) mrzCoordinates.get("y")).intValue());
                DetectionResult.setMrzWidth(((Long) mrzCoordinates.get("w")).intValue());
                DetectionResult.setMrzHeight(((Long) mrzCoordinates.get("h")).intValue());
            }

        } else {
            DetectionResult.setDetectionResult(-1, parseDocumentType(NorsaVioDocumentType.TD3.toString()));
        }

        return DetectionResult;

    }

    /**
     * Finds which side the image shows by asking the native rectifier. The claimed side is tried
     * first and returned if rectification gives 0; otherwise the opposite side is tried and
     * returned on 0. Null is returned when neither side rectifies or any exception is thrown, and
     * the rectified output is never saved. For example, a FRONT image that only rectifies as BACK
     * returns "BACK".
     */
    @Override
    public String checkDocumentSide(final String documentType, final String documentSide, final NorsaVioImage norsaVioImage,
            final int fileSource, final String resourcesPath) {

        // Any side other than BACK, FRONT included, has BACK as its alternative.
        String documentSideOther = NorsaVioDocumentSide.BACK.toString();

        if (documentSide.equals(NorsaVioDocumentSide.BACK.toString())) {
            documentSideOther = NorsaVioDocumentSide.FRONT.toString();
        }

        OpenCVImage rawImage = null;
        OpenCVImage outImage = null;
        try {

            rawImage = openCVUtils.readImage(norsaVioImage);
            outImage = openCVUtils.createImage();

            int documentSideInt = NorsaVioDocumentSide.parseDocumentSide(documentSide).toInteger();
            int documentTypeInt = parseDocumentType(documentType);
            // generic ESP documents are checked as Spanish ID cards
            if (documentTypeInt == parseDocumentType(NorsaVioDocumentType.UNKNOWN.toString())
                    && documentType.equals(NorsaVioDocumentType.ESP.toString())) {
                // ESP and UNKNOWN both lack a case in parseDocumentType's switch, so both give
                // 900. The condition therefore holds for ESP, and its code becomes the ESPIDCard
                // code 0, while other unmapped types stay at 900.
                documentTypeInt = parseDocumentType(NorsaVioDocumentType.ESPIDCard.toString());
            }

            // outImage is shared by both attempts, and its content is discarded either way.
            int sideChecked = norsaVioDetector.rectifyImage(rawImage, outImage, documentTypeInt, documentSideInt, fileSource,
                    resourcesPath);

            if (sideChecked == 0) {
                return documentSide;
            } else {
                LOG.warn("NorsaVio-Detector: It can not be verified that input image is a " + documentSide + " image. Checking the other side...");
            }

            documentSideInt = NorsaVioDocumentSide.parseDocumentSide(documentSideOther).toInteger();
            sideChecked = norsaVioDetector.rectifyImage(rawImage, outImage, documentTypeInt, documentSideInt, fileSource,
                    resourcesPath);
            if (sideChecked == 0) {
                return documentSideOther;
            }

        } catch (Exception e) {
            LOG.error("Error checking the side of the input image with NorsaVio-Detector: " + e.getMessage());
            return null;
        } finally {
            // Both images are released on every exit, including the early returns inside the try.
            if (rawImage != null) {
                rawImage.release();
            }
            if (outImage != null) {
                outImage.release();
            }
        }

        return null;
    }

    /**
     * Checks if single image can be read and is a valid image (according to
     * OpenCV)
     *
     * @param origImage
     * @return the read image
     * @throws WrongImageException if the image is not valid
     */
    protected OpenCVImage checkImageIsValid(final NorsaVioImage origImage) throws WrongImageException {

        // Leemos la imagen a procesar
        final OpenCVImage rawImage = openCVUtils.readImage(origImage);

        // The image is released before throwing because callers only hold the variable after a
        // successful return, so their finally blocks could not free it.
        if (!rawImage.isValid()) {
            rawImage.release();
            throw new WrongImageException(origImage);
        }

        return rawImage;
    }

    /**
     * Classifies the detected document image of <code>documentRawData</code>.
     *
     * If the detector does not return a known subtype, the type parsed from the
     * <code>docType</code> parameter is returned unchanged.
     *
     * In addition, for the back side, if the MRZ is found, the cropped MRZ image
     * is stored.
     *
     * @param documentRawData
     * @param documentSide
     * @param docType
     * @param fileSource
     * @param norsaVioImageBuilder
     * @return documentType
     */
    @Override
    public NorsaVioDocumentType classifyDocument(DocumentRawData documentRawData, int documentSide,
                                                 final String docType, final int fileSource, final NorsaVioImageBuilder norsaVioImageBuilder) {

        // Both start null so the finally block can tell which images were actually allocated.
        OpenCVImage MRZCroppedImage = null;
        OpenCVImage detectedDocumentImage = null;
        // Fallback result: the type named by docType. It is returned as it is when the image
        // cannot be read or the native code has no branch in the mapping below.
        NorsaVioDocumentType documentType = NorsaVioDocumentType.getNorsaVioDocumentType(docType);

        try {

            final long start = System.currentTimeMillis();
            // Only WrongImageException is caught, so raw data of another class fails here with a
            // ClassCastException that reaches the caller.
            final IDDocumentRawData rawData = (IDDocumentRawData) documentRawData;

            detectedDocumentImage = checkImageIsValid(rawData.getDetectedDocumentImage());

            // The native classifier gets the integer code from parseDocumentType, so an
            // unrecognised docType is sent as 900.
            final DetectionResult DetectionResult = norsaVioDetector.classifyDocument(detectedDocumentImage, documentSide,
                    parseDocumentType(docType), fileSource, rawData.getResourcesPath());

            // Side 1 is the back (see getDocumentSideAsString). Only there is an MRZ crop
            // attempted, and only when the classifier returned a box with positive width and
            // height.
            if (documentSide == 1) {
                if ((DetectionResult.getMrzWidth() > 0) && (DetectionResult.getMrzHeight() > 0)) {

                    MRZCroppedImage = openCVUtils.createImage();

                    final Rect MRZBoundingBox = new Rect(DetectionResult.getMrzXcoordinate(), DetectionResult.getMrzYcoordinate(),
                            DetectionResult.getMrzWidth(), DetectionResult.getMrzHeight());

                    //extending MRZ bB
                    Rect newMRZBoundingBox = openCVUtils.extendMRZCoordinates(MRZBoundingBox);
                    //checking new MRZ BB is not out of ID bounds
                    newMRZBoundingBox = openCVUtils.checkBBIsNotOutOfBounds(newMRZBoundingBox, rawData.getDetectedDocumentImage());

                    // The crop goes to a builder image named "mrz". It is cut from the
                    // detected-document file with the generic cropImage, after the box has been
                    // extended and clamped to the document bounds.
                    final NorsaVioImage MRZCropped = norsaVioImageBuilder.createNorsaVioImage("mrz");

                    openCVUtils.getCrop().cropImage(rawData.getDetectedDocumentImage(), MRZCropped, newMRZBoundingBox);

                    // The placeholder from createImage is released and replaced by the crop read
                    // back from disk, which is then written again to the same image. The finally
                    // block releases whichever instance MRZCroppedImage holds at that point.
                    MRZCroppedImage.release();
                    MRZCroppedImage = openCVUtils.readImage(MRZCropped);
                    openCVUtils.writeImage(MRZCropped, MRZCroppedImage);

                    LOG.debug("MRZ found and the crop image has been stored to " + MRZCropped.getValue());

                } else {
                    LOG.debug("MRZ not found on document on classification step. Image = " + rawData.getDetectedDocumentImage().getValue());
                }
            }

            // Maps the native type code back to an enum constant, mostly the inverse of
            // parseDocumentType. Code 4 becomes TD3Passport, and 5 becomes NIE even when the input
            // was ESPResidencePermitV1. Codes 100 and 900 give TD1IDCard and 200 gives TD2IDCard.
            // Codes with no branch, such as 0, 6, 25 or 79, keep the input type.
            if (DetectionResult != null) {
                if (DetectionResult.getDocumentType() == 100) {
                    documentType = NorsaVioDocumentType.TD1IDCard;
                }
                if (DetectionResult.getDocumentType() == 200) {
                    documentType = NorsaVioDocumentType.TD2IDCard;
                } else if (DetectionResult.getDocumentType() == 900) {
                    documentType = NorsaVioDocumentType.TD1IDCard;
                } else if (DetectionResult.getDocumentType() == 1) {
                    documentType = NorsaVioDocumentType.ESPIDCardV1;
                } else if (DetectionResult.getDocumentType() == 2) {
                    documentType = NorsaVioDocumentType.ESPIDCardV2;
                } else if (DetectionResult.getDocumentType() == 3) {
                    documentType = NorsaVioDocumentType.ESPIDCardV3;
                } else if (DetectionResult.getDocumentType() == 4) {
                    documentType = NorsaVioDocumentType.TD3Passport;
                } else if (DetectionResult.getDocumentType() == 5) {
                    documentType = NorsaVioDocumentType.NIE;
                } else if (DetectionResult.getDocumentType() == 7) {
                    documentType = NorsaVioDocumentType.MEXIDCardC;
                } else if (DetectionResult.getDocumentType() == 26) {
                    documentType = NorsaVioDocumentType.MEXIDCardCLite;
                } else if (DetectionResult.getDocumentType() == 8) {
                    documentType = NorsaVioDocumentType.MEXIDCardD;
                } else if (DetectionResult.getDocumentType() == 27) {
                    documentType = NorsaVioDocumentType.MEXIDCardDEFLite;
                } else if (DetectionResult.getDocumentType() == 11) {
                    documentType = NorsaVioDocumentType.ITAIDCard;
                } else if (DetectionResult.getDocumentType() == 12) {
                    documentType = NorsaVioDocumentType.ROUIDCard;
                } else if (DetectionResult.getDocumentType() == 13) {
                    documentType = NorsaVioDocumentType.DEUIDCardV1;
                } else if (DetectionResult.getDocumentType() == 14) {
                    documentType = NorsaVioDocumentType.DEUIDCardV2;
                } else if (DetectionResult.getDocumentType() == 15) {
                    documentType = NorsaVioDocumentType.HRVIDCard;
                } else if (DetectionResult.getDocumentType() == 16) {
                    documentType = NorsaVioDocumentType.HUNIDCard;
                } else if (DetectionResult.getDocumentType() == 17) {
                    documentType = NorsaVioDocumentType.POLIDCard;
                } else if (DetectionResult.getDocumentType() == 18) {
                    documentType = NorsaVioDocumentType.DEUIDCardAF;
                } else if (DetectionResult.getDocumentType() == 19) {
                    documentType = NorsaVioDocumentType.AUTIDCard;
                } else if (DetectionResult.getDocumentType() == 24) {
                    documentType = NorsaVioDocumentType.GTMIDCard;
                } else if (DetectionResult.getDocumentType() == 34) {
                    documentType = NorsaVioDocumentType.COLIDCardExt;
                } else if (DetectionResult.getDocumentType() == 33) {
                    documentType = NorsaVioDocumentType.CUBIDCard;
                } else if (DetectionResult.getDocumentType() == 20) {
                    documentType = NorsaVioDocumentType.IDDocumentMRZ;
                } else if (DetectionResult.getDocumentType() == 100) {
                    documentType = NorsaVioDocumentType.TD1IDCard;
                } else if (DetectionResult.getDocumentType() == 200) {
                    documentType = NorsaVioDocumentType.TD1IDCard;
                } else if (DetectionResult.getDocumentType() == 22) {
                    documentType = NorsaVioDocumentType.SLVIDCardCA4;
                } else if (DetectionResult.getDocumentType() == 28) {
                    documentType = NorsaVioDocumentType.EURDrivingLicense;
                } else if (DetectionResult.getDocumentType() == 35) {
                    documentType = NorsaVioDocumentType.ESPIDCardRP;
                } else if (DetectionResult.getDocumentType() == 36) {
                    documentType = NorsaVioDocumentType.ESPIDCardTIE;
                } else if (DetectionResult.getDocumentType() == 68) {
                    documentType = NorsaVioDocumentType.MYSIDCard;
                } else if (DetectionResult.getDocumentType() == 69) {
                    documentType = NorsaVioDocumentType.MEXIDCardGH;
                } else if (DetectionResult.getDocumentType() == 70) {
                    documentType = NorsaVioDocumentType.SLVDrivingLicense;
                } else if (DetectionResult.getDocumentType() == 71) {
                    documentType = NorsaVioDocumentType.IDNIDCard;
                } else if (DetectionResult.getDocumentType() == 72) {
                    documentType = NorsaVioDocumentType.SLVIDCardNIT;
                } else if (DetectionResult.getDocumentType() == 73) {
                    documentType = NorsaVioDocumentType.CRIIDCardV1;
                } else if (DetectionResult.getDocumentType() == 74) {
                    documentType = NorsaVioDocumentType.CRIIDCardV2;
                } else if (DetectionResult.getDocumentType() == 75) {
                    documentType = NorsaVioDocumentType.PANIDCardV1;
                } else if (DetectionResult.getDocumentType() == 76) {
                    documentType = NorsaVioDocumentType.PANIDCardV2;
                } else if (DetectionResult.getDocumentType() == 77) {
                    documentType = NorsaVioDocumentType.MEXPassport;
                } else if (DetectionResult.getDocumentType() == 78) {
                    documentType = NorsaVioDocumentType.SLVPassport;
                } else if (DetectionResult.getDocumentType() == 85) {
                    documentType = NorsaVioDocumentType.PANIDCard;
                } else if (DetectionResult.getDocumentType() == 86) {
                    documentType = NorsaVioDocumentType.SLVDrivingLicenseV1;
                } else if (DetectionResult.getDocumentType() == 87) {
                    documentType = NorsaVioDocumentType.SLVDrivingLicenseV2;
                }
            }

            final long end = System.currentTimeMillis();
            LOG.debug("Document classification (NorsaVio-Detector) ended successfuly [" + documentType.toString() + " - "
                    + getDocumentSideAsString(documentSide) + "] and took " + (end - start) + " mss");

        } catch (final WrongImageException e) {
            // On an unreadable detected image the input type is returned without the classifier
            // being called.
            LOG.warn("Document not detected, error trying to read input image at document classification step (NorsaVio-Detector)"
                    + e.getImage().getValue());

        } finally {
            if (detectedDocumentImage != null)
                detectedDocumentImage.release();
            if (MRZCroppedImage != null)
                MRZCroppedImage.release();
        }

        return documentType;
    }

    /**
     * Plain native detection of a single image. The document is located into finalImage, its
     * perspective is corrected into origImage, and on success the corrected image is written as
     * the detected document. Returns the code of the last native step run, or -1 when the original
     * cannot be read. The detected-document name is set on rawData before any reading, so it is
     * present even when detection fails.
     */
    @Override
    public int detect(final DocumentRawData documentRawData, final NorsaVioImageBuilder norsaVioImageBuilder) {

        int result = -1;

        OpenCVImage origImage = null;
        OpenCVImage finalImage = null;
        OpenCVImage rawImage = null;

        try {

            final long start = System.currentTimeMillis();

            final IDDocumentRawData rawData = (IDDocumentRawData) documentRawData;
            String fileNameBase = rawData.getOriginalImage().getName();

            // Quitamos el sufijo "_original" del archivo de salida
            if ((fileNameBase.indexOf(ORIGINAL_SUFIX)) != -1) {
                fileNameBase = fileNameBase.substring(0, fileNameBase.indexOf(ORIGINAL_SUFIX));
            }

            rawData.setDetectedDocumentImage(norsaVioImageBuilder.createNorsaVioImage(fileNameBase));

            // Leemos la imagen a procesar
            rawImage = checkImageIsValid(rawData.getOriginalImage());

            // Creamos la imagen donde se almacenara el resultado
            finalImage = openCVUtils.createImage();

            // finalImage, filled here, is passed on with the raw image to
            // correctDocumentPerspective, so the two calls must run in this order.
            final DetectionResult DetectionResult = norsaVioDetector.detectDocument(rawImage, finalImage);
            result = DetectionResult.getResult();

            if (result == 0) {

                // Realizamos la correccion de perspectiva y la recortamos
                origImage = openCVUtils.createImage();

                // A non-zero code here replaces the detection's 0, so the method reports failure
                // and nothing is written.
                result = norsaVioDetector.correctDocumentPerspective(rawImage, finalImage, origImage);

                if (result == 0) {
                    openCVUtils.writeImage(rawData.getDetectedDocumentImage(), origImage);

                } else {
                    LOG.warn("detect -> DNI Detected but not perspective correction = " + rawData.getOriginalImage());
                }

            }

            // The timing is recorded for failed detections too, but not when the image could not
            // be read.
            Timer.getInstance().addTimeDetector(rawData.getOriginalImage().getName(), rawData.getDetectedDocumentImage().getName(),
                    System.currentTimeMillis() - start);

        } catch (final WrongImageException e) {
            LOG.warn("Document not detected, error trying to read input image " + e.getImage().getValue());
        } finally {
            if (rawImage != null) {
                rawImage.release();
            }
            if (origImage != null) {
                origImage.release();
            }
            if (finalImage != null) {
                finalImage.release();
            }
        }

        return result;
    }


    /**
     * Web detection that also keeps a full-frame image, returning true only when the final
     * DetectionResult is 0. The DNN is tried first when enabled and allowed, and on success
     * parseResultDetection and cropFaceAndMRZ write the detected document and crops. The native
     * detector runs only when DNN detection is disabled or its status is ERROR or empty. A DNN
     * reply with any other status, or one refused by falsePositiveControl, ends as a failure
     * without fallback.
     */
    @Override
    public boolean detectAndCropFromWeb(final DocumentRawData documentRawData,
                                        final DocumentRawData documentFullRawData, int documentSide, int scale, String documentType,
                                        int fileSource, final boolean forceFaceDetection, NorsaVioImageBuilder norsaVioImageBuilder) {

        // Starts as -1, so an unreadable image, which skips every detector, makes the method
        // return false.
        DetectionResult DetectionResult = new DetectionResult();
        DetectionResult.setDetectionResult(-1, parseDocumentType(documentType));

        boolean result = false;

        OpenCVImage origImage = null;
        OpenCVImage origImageFull = null;
        OpenCVImage finalImage = null;

        LOG.debug("[detectAndCropFromWeb] Starting document detection");

        try {
            final long start = System.currentTimeMillis();

            final IDDocumentRawData rawData = (IDDocumentRawData) documentRawData;
            final IDDocumentRawData rawDataFull = (IDDocumentRawData) documentFullRawData;
            // generar la imagen segun la ruta

            if (rawData.getDetectedDocumentImage() == null) {
                // An existing detected-document image on rawData is kept, while the full raw data
                // always gets a new "full" image.
                rawData.setDetectedDocumentImage(norsaVioImageBuilder.createNorsaVioImage("detected"));
            }

            rawDataFull.setDetectedDocumentImage(norsaVioImageBuilder.createNorsaVioImage("full"));

            origImage = checkImageIsValid(rawData.getOriginalImage());
            // Both originals must be readable; if either is not, detection is abandoned and false
            // is returned.
            origImageFull = checkImageIsValid(rawDataFull.getOriginalImage());

            // Creamos la imagen donde se almacenara el resultado
            finalImage = openCVUtils.createImage();

            // check if NorsaVio-DNN detection is enabled
            boolean NorsaVioDNNDetectionEnabled = rawData.isNorsaVioDNNDetectionEnabled();
            boolean NorsaVioDNNDetectionWebEnabled = rawData.isNorsaVioDNNWebDetectionEnabled();
            DetectionRequestDNN detectionRequest = new DetectionRequestDNN();
            ResultDetectionDNN resultDetectionDNN = new ResultDetectionDNN();

            boolean detectionResultDNN = false;
            // The DNN runs only if DNN detection is enabled and either web DNN detection is
            // enabled or the file source allows it.
            if (NorsaVioDNNDetectionEnabled && (NorsaVioDNNDetectionWebEnabled || isAllowedDNNDetectionByFileSource(fileSource, documentType))) {
                LOG.verbose("NorsaVio-DNN detection service is enabled");

                detectionRequest = parseDetectionRequest(rawData, documentType,
                        NorsaVioDocumentSide.parseDocumentSide(documentSide).toString());
                resultDetectionDNN = norsaVioDNNService.detectDocumentDNN(detectionRequest);

                // An ERROR status skips parsing entirely, and the native fallback below then
                // handles the image.
                if (!resultDetectionDNN.getDetectionResult().equals("ERROR")) {

                    DetectionResult = parseResultDetection(resultDetectionDNN, rawData);
                    // perform false positive controls for face detection
                    if (NorsaVioDNNDetectionWebEnabled) {
                        // False-positive controls run only when web DNN detection is enabled; a
                        // DNN call allowed merely by file source is accepted as returned.
                        DetectionResult = falsePositiveControl(DetectionResult, detectionRequest, (IDDocumentRawData) documentRawData, fileSource);
                    }

                    // Cropping comes after the checks, so a refused detection (-1) produces no
                    // crops.
                    cropFaceAndMRZ(DetectionResult, rawData, norsaVioImageBuilder);

                    // Remembers a DNN success so that finalImage, which no native detector filled,
                    // is not written over the document image that parseResultDetection already
                    // stored.
                    detectionResultDNN = DetectionResult.getResult() == 0;
                }
            }

            // When the DNN was never called, resultDetectionDNN is still the object created above,
            // and the native fallback runs only if that object's status counts as empty.
            if (!NorsaVioDNNDetectionEnabled || StringUtils.isEmpty(resultDetectionDNN.getDetectionResult())
                    || resultDetectionDNN.getDetectionResult().equals("ERROR")) {

                if (!NorsaVioDNNDetectionEnabled) {
                    LOG.debug("NorsaVio-DNN detection service is not enabled. Performing detection with NorsaVio-Detector");

                } else if (resultDetectionDNN.getDetectionResult().equals("ERROR")) {
                    LOG.debug("NorsaVio-DNN finished with error (not available). Trying again with NorsaVio-Detector");
                }

                // Sources 2 and 3 use file detection, with fileSource forced to 2 and true passed
                // where detectFromWeb passes forceFaceDetection. Every other source uses the web
                // detector, which also receives the full image and the scale.
                if (fileSource != 2 && fileSource != 3) {
                    DetectionResult = norsaVioDetector.detectAndCropDocumentFromWeb(origImage, origImageFull, finalImage,
                            documentSide, scale, parseDocumentType(documentType), fileSource, forceFaceDetection,
                            rawData.getResourcesPath());
                } else {
                    fileSource = 2;
                    DetectionResult = norsaVioDetector.detectDocumentFromFile(origImage, finalImage, documentSide,
                            parseDocumentType(documentType), fileSource, true, rawData.getResourcesPath());
                }
            }

            // Only a native success writes finalImage as the detected document.
            if (DetectionResult.getResult() == 0 && detectionResultDNN == false) {
                openCVUtils.writeImage(rawData.getDetectedDocumentImage(), finalImage);
            } else {
                LOG.warn("[detectAndCropFromWeb] Document not detected (result = " + DetectionResult.getResult()
                        + ") and not perspective correction = " + rawData.getOriginalImage());
            }

            Timer.getInstance().addTimeDetector(rawData.getOriginalImage().getName(), rawData.getDetectedDocumentImage().getName(),
                    System.currentTimeMillis() - start);

        } catch (final WrongImageException e) {
            LOG.warn("[detectAndCropFromWeb] Document not detected, error trying to read input image " + e.getImage().getValue());

        } finally {
            if (origImage != null) {
                origImage.release();
            }
            if (origImageFull != null) {
                origImageFull.release();
            }
            if (finalImage != null) {
                finalImage.release();
            }
        }
        // Computed after the finally block from whichever DetectionResult is current: a DNN or
        // native success gives true, and everything else, including an unreadable image, gives
        // false.
        result = DetectionResult.getResult() == 0;
        return result;
    }

    /**
     * Detects both sides of a document in one image. The native batch detector fills separate
     * front and back images, and each non-empty one is written to a new "front" or "back" image
     * attached to the returned batch result. Returns null when the original image cannot be read.
     * The detected-document name is set on rawData, but nothing is written to it here.
     */
    @Override
    public DetectionResultBatch detectFromBatch(final DocumentRawData documentRawData, final NorsaVioImageBuilder norsaVioImageBuilder) {

        DetectionResultBatch batchDetectionResult = null;
        OpenCVImage rawImage = null;
        OpenCVImage finalImageFront = null;
        OpenCVImage finalImageBack = null;

        try {

            final long start = System.currentTimeMillis();

            final IDDocumentRawData rawData = (IDDocumentRawData) documentRawData;

            String fileNameBase = rawData.getOriginalImage().getName();

            // Quitamos el sufijo "_original" del archivo de salida
            if ((fileNameBase.indexOf(ORIGINAL_SUFIX)) != -1) {
                fileNameBase = fileNameBase.substring(0, fileNameBase.indexOf(ORIGINAL_SUFIX));
            }

            rawData.setDetectedDocumentImage(norsaVioImageBuilder.createNorsaVioImage(fileNameBase));

            rawImage = checkImageIsValid(rawData.getOriginalImage());
            finalImageFront = openCVUtils.createImage();
            finalImageBack = openCVUtils.createImage();

            batchDetectionResult = norsaVioDetector.detectDocumentFromFileBatch(rawImage, finalImageFront, finalImageBack,
                    rawData.getResourcesPath());
            // An empty output means that side was not found, and then no image is set for it on
            // the batch result.
            if (!finalImageFront.empty()) {
                final NorsaVioImage frontSide = norsaVioImageBuilder.createNorsaVioImage("front");
                batchDetectionResult.setFrontSide(frontSide);
                openCVUtils.writeImage(frontSide, finalImageFront);
            }
            if (!finalImageBack.empty()) {
                final NorsaVioImage backSide = norsaVioImageBuilder.createNorsaVioImage("back");
                batchDetectionResult.setBackSide(backSide);
                openCVUtils.writeImage(backSide, finalImageBack);
            }

            finalImageFront.release();
            finalImageBack.release();
            rawImage.release();

            Timer.getInstance().addTimeDetector(rawData.getOriginalImage().getName(), rawData.getDetectedDocumentImage().getName(),
                    System.currentTimeMillis() - start);

        } catch (final WrongImageException e) {
            LOG.warn("Error processing image on detectFromBatch process, image=" + e.getImage().getValue());
        }

        return batchDetectionResult;
    }

    /**
     * Web detection that returns the result code: 0 on success, -1 when nothing was detected or
     * the image was unreadable, or any other code a detector returns. The DNN path matches
     * detectAndCropFromWeb. The fallback runs only when DNN detection is disabled or its status is
     * ERROR or empty, and picks a native routine by document type and fileSource. A native success
     * writes finalImage as the detected document, while a DNN success relies on the image
     * parseResultDetection stored.
     */
    @Override
    public int detectFromWeb(final DocumentRawData documentRawData, final int documentSide, final String documentType, int fileSource,
                             final boolean forceFaceDetection, final NorsaVioImageBuilder norsaVioImageBuilder) {

        int result = -1;

        OpenCVImage origImage = null;
        OpenCVImage finalImage = null;

        LOG.verbose("[detectFromWeb] Starting document detection");

        try {
            final long start = System.currentTimeMillis();

            final IDDocumentRawData rawData = (IDDocumentRawData) documentRawData;
            // generar la imagen segun la ruta

            String fileNameBase = rawData.getOriginalImage().getName();

            // Quitamos el sufijo "_original" del archivo de salida
            if ((fileNameBase.indexOf(ORIGINAL_SUFIX)) != -1) {
                fileNameBase = fileNameBase.substring(0, fileNameBase.indexOf(ORIGINAL_SUFIX));
            }

            rawData.setDetectedDocumentImage(norsaVioImageBuilder.createNorsaVioImage(fileNameBase));

            // Leemos la imagen a procesar
            origImage = checkImageIsValid(rawData.getOriginalImage());

            // Creamos la imagen donde se almacenara el resultado
            finalImage = openCVUtils.createImage();

            DetectionResult DetectionResult = new DetectionResult();
            // The initial -1 result stands when no detector replaces it. One example is a
            // non-passport type with a fileSource other than 0, 1, 2, 3 or 5.
            DetectionResult.setDetectionResult(-1, parseDocumentType(documentType));

            boolean detectDocumentSuccess = false;

            // check if NorsaVio-DNN (Deep Neural Network) detection is enabled
            final boolean NorsaVioDNNDetectionEnabled = rawData.isNorsaVioDNNDetectionEnabled();
            final boolean NorsaVioDNNDetectionWebEnabled = rawData.isNorsaVioDNNWebDetectionEnabled();
            DetectionRequestDNN detectionRequest = new DetectionRequestDNN();
            ResultDetectionDNN resultDetectionDNN = new ResultDetectionDNN();

            // Same gate as in detectAndCropFromWeb: DNN detection enabled, and either web DNN
            // detection on or the file source allowed.
            if (NorsaVioDNNDetectionEnabled && (NorsaVioDNNDetectionWebEnabled || isAllowedDNNDetectionByFileSource(fileSource, documentType))) {
                LOG.verbose("NorsaVio-DNN detection service is enabled");

                detectionRequest = parseDetectionRequest(rawData, documentType,
                        NorsaVioDocumentSide.parseDocumentSide(documentSide).toString());

                resultDetectionDNN = norsaVioDNNService.detectDocumentDNN(detectionRequest);

                if (!resultDetectionDNN.getDetectionResult().equals("ERROR")) {
                    // convert the DNN result into a detection result
                    DetectionResult = parseResultDetection(resultDetectionDNN, rawData);

                    // perform false positive controls for face detection
                    if (NorsaVioDNNDetectionWebEnabled) {
                        DetectionResult = falsePositiveControl(DetectionResult, detectionRequest,
                                (IDDocumentRawData) documentRawData, fileSource);
                    }

                    // result takes the DNN outcome after the false-positive checks, so a refused
                    // detection returns -1 with no native retry.
                    result = DetectionResult.getResult();

                    cropFaceAndMRZ(DetectionResult, rawData, norsaVioImageBuilder);

                    detectDocumentSuccess = result == 0;
                }
            }

            if (!NorsaVioDNNDetectionEnabled || StringUtils.isEmpty(resultDetectionDNN.getDetectionResult())
                    || resultDetectionDNN.getDetectionResult().equals("ERROR")) {

                if (!NorsaVioDNNDetectionEnabled) {
                    LOG.debug("NorsaVio-DNN detection service is not enabled. Performing detection with NorsaVio-Detector");
                } else if (StringUtils.isEmpty(resultDetectionDNN.getDetectionResult())) {
                    LOG.debug("NorsaVio-DNN did not detect any document. Trying again with NorsaVio-Detector");
                } else if (resultDetectionDNN.getDetectionResult().equals("ERROR")) {
                    LOG.debug("NorsaVio-DNN finished with error (not available). Trying again with NorsaVio-Detector");
                }

                // Passport types go to the passport detector for every fileSource, with the type
                // narrowed by PassportUtilCommons; other types are routed by fileSource.
                if (NorsaVioDocumentType.isPassportDocument(documentType)) {

                    DetectionResult = norsaVioDetector.detectPassport(origImage, finalImage, fileSource, forceFaceDetection,
                            PassportUtilCommons.parsePassportDocumentType(documentType), rawData.getResourcesPath());
                    result = DetectionResult.getResult();

                } else {

                    if (fileSource == 1) {
                        // detect document
                        DetectionResult = norsaVioDetector.detectDocumentFromWebcam(origImage, finalImage, documentSide,
                                parseDocumentType(documentType), fileSource, forceFaceDetection, rawData.getResourcesPath());

                    } else if (fileSource == 0) {
                        // detect document
                        DetectionResult = norsaVioDetector.detectDocumentFromMobile(origImage, finalImage, documentSide,
                                parseDocumentType(documentType), fileSource, forceFaceDetection, rawData.getResourcesPath());
                    } else if (fileSource == 2 || fileSource == 3) {
                        // detect document
                        fileSource = 2;
                        // Sources 2 and 3 share the file detector, and fileSource is rewritten to
                        // 2 before the call, so the detector never receives 3.
                        DetectionResult = norsaVioDetector.detectDocumentFromFile(origImage, finalImage, documentSide,
                                parseDocumentType(documentType), fileSource, forceFaceDetection, rawData.getResourcesPath());

                    } else if (fileSource == 5) {
                        // detect document
                        DetectionResult = norsaVioDetector.detectDocumentFromJavascript(origImage, finalImage, documentSide,
                                parseDocumentType(documentType), fileSource, forceFaceDetection, rawData.getResourcesPath());
                    }

                    if (DetectionResult != null) {
                        result = DetectionResult.getResult();
                    } else {
                        LOG.warn("[detectFromWeb] filSource or documentType not supported. fileSource=" + fileSource + ", documentType="
                                + documentType);
                    }

                }

            }
            // Written only for a native success. A -1 result is logged, while other non-zero codes
            // are neither written nor logged.
            if (result == 0 && detectDocumentSuccess == false) {
                openCVUtils.writeImage(rawData.getDetectedDocumentImage(), finalImage);
            } else if (result == -1) {
                LOG.debug("[detectFromWeb] Document not detected = " + rawData.getOriginalImage().getValue() + ", result=" + result);
            }

            finalImage.release();
            origImage.release();

            Timer.getInstance().addTimeDetector(rawData.getOriginalImage().getName(), rawData.getDetectedDocumentImage().getName(),
                    System.currentTimeMillis() - start);

        } catch (final WrongImageException e) {
            LOG.error("[detectFromWeb] Document not detected, error trying to read input image " + e.getImage().getValue());
        }

        return result;
    }

    /**
     * Passes the original image to the native rotated-face routine and writes what it produces to
     * a new "detected" image on rawData. Success is judged only by finalImage having positive
     * width and height, and true means the image was written.
     */
    @Override
    public boolean detectRotatedFace(final DocumentRawData documentRawData, final NorsaVioImageBuilder norsaVioImageBuilder) {
        boolean result = false;

        OpenCVImage origImage = null;
        OpenCVImage finalImage = null;

        try {

            final long start = System.currentTimeMillis();

            final IDDocumentRawData rawData = (IDDocumentRawData) documentRawData;
            rawData.setDetectedDocumentImage(norsaVioImageBuilder.createNorsaVioImage("detected"));

            // Leemos la imagen a procesar
            origImage = checkImageIsValid(rawData.getOriginalImage());

            // Creamos la imagen donde se almacenara el resultado
            finalImage = openCVUtils.createImage();

            norsaVioDetector.detectRotatedFace(origImage, finalImage, rawData.getResourcesPath());
            if (finalImage.cols() <= 0 || finalImage.rows() <= 0) {
                LOG.warn("Not face detected from image = " + rawData.getOriginalImage().getValue());
            } else {
                openCVUtils.writeImage(rawData.getDetectedDocumentImage(), finalImage);
                result = true;
            }

            final long end = System.currentTimeMillis();

            LOG.debug("Face detection operation took = " + (end - start) + " ms.");

        } catch (final WrongImageException e) {
            LOG.warn("Document not detected, error trying to read input image " + e.getImage().getValue());
        } finally {
            if (origImage != null)
                origImage.release();
            if (finalImage != null)
                finalImage.release();
        }

        return result;
    }

    /**
     * Returns the native document-verification score for the image, or 0 when the type name is not
     * recognised, in which case the detector is not called. The path argument is passed as the
     * last detector argument, where other calls pass rawData.getResourcesPath(). The side is
     * turned into text only for the log.
     */
    @Override
    public float documentAppearance(final NorsaVioImage norsaVioImage, final int documentSide, final String documentType,
                                    final int fileSource, final String path) {
        float result = 0;
        if (NorsaVioDocumentType.getNorsaVioDocumentType(documentType) == null) {
            LOG.debug("Checking document appearance error. Document type = " + documentType + " is not available.");
        } else {
            final long start = System.currentTimeMillis();
            // Read without the validity check that the detection methods apply, so the image is
            // handed to the detector as read.
            final OpenCVImage inputImage = openCVUtils.readImage(norsaVioImage);

            result = norsaVioDetector.documentVerification(inputImage, parseDocumentType(documentType), documentSide, fileSource, path);

            final long end = System.currentTimeMillis();

            LOG.debug("Checking document appearance (" + getDocumentSideAsString(documentSide) + " Score: " + String.valueOf(result)
                    + ") took = " + (end - start) + " ms.");

            inputImage.release();

        }

        return result;
    }

    /**
     * True when the image exists and its width is 1011 or its height is 637. Either match is
     * enough, so a 1011x500 image counts. A null or missing image gives false without being read.
     */
    public boolean hasNorsaVioDimensions(NorsaVioImage norsaVioImage) {
        boolean result = false;

        if (norsaVioImage != null && norsaVioImage.exists()) {
            OpenCVImage image = openCVUtils.readImage(norsaVioImage);

            if (image.width() == 1011 || image.height() == 637)
                result = true;
            image.release();
        }
        return result;
    }

    /**
     * Translates a type name into the integer code the native detector expects. Aliases share a
     * code: TD3Passport and Passport_TD3 both give 4, and GTM and GTMIDCard both give 24.
     * Unrecognised names, and constants without a case such as UNKNOWN, ESP, TD1, TD2 and TD3,
     * give 900. checkDocumentSide and rectifyImage compare against that 900 to spot an unusable
     * type, and classifyDocument maps 900 back to TD1IDCard.
     */
    protected int parseDocumentType(final String documentType) {

        NorsaVioDocumentType documentTypeEnum = NorsaVioDocumentType.getNorsaVioDocumentType(documentType);

        if (documentTypeEnum != null) {
            switch (documentTypeEnum) {
                case ESPIDCard:
                    return 0;
                case ESPIDCardV1:
                    return 1;
                case ESPIDCardV2:
                    return 2;
                case ESPIDCardV3:
                    return 3;
                case TD3Passport:
                case Passport_TD3:
                    return 4;
                case ESPResidencePermitV1:
                case NIE:
                    return 5;
                case TD1IDCard:
                    return 100;
                case TD2IDCard:
                    return 200;
                case SLVIDCardV1:
                    return 21;
                case SLVIDCardCA4:
                    return 22;
                case MEXIDCard:
                    return 6;
                case MEXIDCardLite:
                    return 25;
                case MEXIDCardC:
                    return 7;
                case MEXIDCardCLite:
                    return 26;
                case MEXIDCardD:
                    return 8;

                case MEXIDCardE:
                    return 30;
                case MEXIDCardF:
                    return 31;
                case MEXIDCardDEFLite:
                    return 27;
                case ITAIDCard:
                    return 11;
                case PERIDCardV1:
                    return 10;
                case COLIDCardV3:
                    return 9;
                case ROUIDCard:
                    return 12;
                case DEUIDCardV1:
                    return 13;
                case DEUIDCardV2:
                    return 14;
                case HRVIDCard:
                    return 15;
                case HUNIDCard:
                    return 16;
                case POLIDCard:
                    return 17;
                case DEUIDCardAF:
                    return 18;
                case AUTIDCard:
                    return 19;
                case GTM:
                case GTMIDCard:
                    return 24;
                case COLIDCardExt:
                    return 34;
                case CUBIDCard:
                    return 33;
                case PRTIDCard:
                    return 32;
                case IDDocumentMRZ:
                    return 20;
                case EURDrivingLicense:
                    return 28;
                case ESPIDCardRP:
                case ESPResidencePermitV2:
                    return 35;
                case ESPIDCardTIE:
                case ESPResidencePermitV3:
                    return 36;
                case CHEIDCard:
                    return 23;
                case BGRIDCard:
                    return 29;
                case MYSIDCard:
                    return 68;
                case SLVDrivingLicense:
                    return 70;
                case IDNIDCard:
                    return 71;
                case MEXPassport:
                    return 77;
                case SLVIDCardNIT:
                    return 72;
                case CRIIDCardV1:
                    return 73;
                case CRIIDCardV2:
                    return 74;
                case PANIDCardV1:
                    return 75;
                case PANIDCardV2:
                    return 76;
                case PAN:
                case PANIDCard:
                    return 85;
                case SLVDrivingLicenseV1:
                    return 86;
                case SLVDrivingLicenseV2:
                    return 87;
                case SLVPassport:
                    return 78;
                case DEU:
                case DEUIDCard:
                    return 79;
                case CRIIDCard:
                    return 81;
                case COLIDCard:
                    return 80;
                case SLVIDCard:
                    return 82;
                case PERIDCard:
                    return 84;
                case CHLIDCard:
                    return 83;
                case PRTIDCardRT:
                    return 89;
                case PERIDCardE:
                    return 90;
                case CHLIDCardE:
                    return 91;
                case ITAIDCardV1:
                    return 92;
                case GBRIDCard:
                    return 93;
                case NLDPassport:
                    return 94;
                case SLVIDCardV2:
                    return 95;
                default:
                    break;
            }
        }
        return 900;
    }

    /**
     * Returns the native photocopy score for the image as read, without a validity check; the
     * timing is only logged.
     */
    @Override
    public int photocopyAppearance(final NorsaVioImage norsaVioImage) {
        final long start = System.currentTimeMillis();
        int result = 0;
        final OpenCVImage inputImage = openCVUtils.readImage(norsaVioImage);

        result = norsaVioDetector.photocopyAppearance(inputImage);

        final long end = System.currentTimeMillis();
        LOG.debug("Checking photocopy appearance (NorsaVio-Detector). Score: " + String.valueOf(result) + ". It took = " + (end - start) + " ms");

        inputImage.release();

        return result;
    }

    /**
     * Rectifies the image for the given type and side and, when the native call returns 0,
     * overwrites the input image with the result. Returns the native code. It returns -1 when an
     * exception is thrown, or when the type maps to the unknown code 900, ESP excepted as in
     * checkDocumentSide.
     */
    @Override
    public int rectifyImage(final NorsaVioImage inputImage, final NorsaVioDocumentType documentType,
                            final NorsaVioDocumentSide documentSide, final int fileSource, final String resourcesPath) {
        int result = -1;
        OpenCVImage inputOpenCVImage = null;
        OpenCVImage outputOpenCVImage = null;

        try {

            inputOpenCVImage = openCVUtils.readImage(inputImage);
            outputOpenCVImage = openCVUtils.createImage();

            int documentTypeInt = parseDocumentType(documentType.toString());
            // As in checkDocumentSide, ESP shares code 900 with UNKNOWN and is treated as
            // ESPIDCard, code 0.
            if ((documentTypeInt == parseDocumentType(NorsaVioDocumentType.UNKNOWN.toString()))
                    && (documentType.toString().equals(NorsaVioDocumentType.ESP.toString()))) {
                documentTypeInt = parseDocumentType(NorsaVioDocumentType.ESPIDCard.toString());
            }

            if (documentTypeInt != parseDocumentType(NorsaVioDocumentType.UNKNOWN.toString())) {
                result = norsaVioDetector.rectifyImage(inputOpenCVImage, outputOpenCVImage, documentTypeInt, documentSide.toInteger(),
                        fileSource, resourcesPath);
                if (result == 0) {
                    openCVUtils.writeImage(inputImage, outputOpenCVImage);
                    LOG.info("Input image has been rectified!");
                } else {
                    LOG.warn("Input image has not been rectified correctly.");
                }
            } else {
                LOG.debug("Input documentType is UNKNOWN and it can not be rectified");
            }

        } catch (Exception e) {
            LOG.error("Error rectifying the input image with NorsaVio-Detector: " + e.getMessage());
        }

        // These releases sit after the try rather than in a finally. Every Exception is caught
        // above, so they still run after a caught failure.
        if (inputOpenCVImage != null) {
            inputOpenCVImage.release();
        }

        if (outputOpenCVImage != null) {
            outputOpenCVImage.release();
        }

        return result;
    }

    /**
     * Writes a copy of the source at twice its size, always landscape, since the longer side
     * becomes the width. A 600x900 portrait image is written as 1800x1200.
     */
    public void resizeImage2DoubleSize(NorsaVioImage sourceImage, NorsaVioImage dstImage) {
        OpenCVImage croppedIDImage = openCVUtils.readImage(sourceImage);

        int width = Math.max(croppedIDImage.width(), croppedIDImage.height());
        int height = Math.min(croppedIDImage.width(), croppedIDImage.height());

        Size size = new Size(width * 2, height * 2);

        OpenCVImage sizedImage = openCVUtils.createImage();
        // sizedImage is given the source content first, and resize then fills it at the target
        // size.
        croppedIDImage.copyTo(sizedImage);
        openCVUtils.resize(croppedIDImage, sizedImage, size);

        openCVUtils.writeImage(dstImage, sizedImage);

        croppedIDImage.release();
        sizedImage.release();
    }

    /**
     * Same as the doubling method, but halves with integer division and also forces landscape: a
     * 1011x637 image becomes 505x318.
     */
    public void resizeImage2HalfSize(NorsaVioImage sourceImage, NorsaVioImage dstImage) {
        OpenCVImage croppedIDImage = openCVUtils.readImage(sourceImage);

        int width = Math.max(croppedIDImage.width(), croppedIDImage.height());
        int height = Math.min(croppedIDImage.width(), croppedIDImage.height());

        Size size = new Size(width / 2, height / 2);

        OpenCVImage sizedImage = openCVUtils.createImage();
        croppedIDImage.copyTo(sizedImage);
        openCVUtils.resize(croppedIDImage, sizedImage, size);

        openCVUtils.writeImage(dstImage, sizedImage);

        croppedIDImage.release();
        sizedImage.release();
    }

    /**
     * Stretches the image to exactly 1011x637, ignoring its proportions, and writes it to
     * dstImage. Returns true only when a resize was written; a null or missing source, or any
     * exception, gives false.
     */
    public boolean resizeImageWithoutAspectRatio(NorsaVioImage sourceImage, NorsaVioImage dstImage) {
        Size NorsaVioDimension = new Size(1011, 637);

        boolean resized = false;

        try {
            if (sourceImage != null && sourceImage.exists()) {
                LOG.verbose("Trying to resize the image = " + sourceImage);
                OpenCVImage croppedIDImage = openCVUtils.readImage(sourceImage);

                int width = Math.max(croppedIDImage.width(), croppedIDImage.height());
                int height = Math.min(croppedIDImage.width(), croppedIDImage.height());

                // Resizes only when the short side differs from 637, the long side differs from
                // 1011, and both are positive. An image already matching either value is left
                // alone. For example, 1200x800 is resized, while 1011x700 is not and false is
                // returned.
                if ((height != NorsaVioDimension.getHeight() && width != NorsaVioDimension.getWidth()) && (height > 0 && width > 0)) {

                    OpenCVImage sizedImage = openCVUtils.createImage();
                    croppedIDImage.copyTo(sizedImage);
                    Size size = new Size(1011, 637);
                    openCVUtils.resize(croppedIDImage, sizedImage, size);

                    openCVUtils.writeImage(dstImage, sizedImage);

                    sizedImage.release();
                    resized = true;
                }
                croppedIDImage.release();
            } else if (sourceImage != null) {
                LOG.debug("The image not exists trying to resize the image = " + sourceImage);
            }

        } catch (Exception e) {
            LOG.warn("Error reading image on resize operation" + e.getCause());
        }

        return resized;
    }

    /**
     * Rotates the image by the given angle with the native detector and, on result 0, overwrites
     * the input file with the rotated image; otherwise the file is left untouched. Exceptions are
     * logged rather than thrown, and both images are released afterwards.
     */
    @Override
    public void rotateImage(NorsaVioImage norsaVioImage, int angle) {
        OpenCVImage inputOpenCVImage = null;
        OpenCVImage outputOpenCVImage = null;

        try {
            LOG.debug(String.format("Input image with path=%s is going to be rotated %s angles", norsaVioImage.getPath(), angle));
            inputOpenCVImage = openCVUtils.readImage(norsaVioImage);

            outputOpenCVImage = openCVUtils.createImage();

            int result = norsaVioDetector.rotate(inputOpenCVImage, outputOpenCVImage, angle);
            if (result == 0) {
                LOG.debug(String.format("Input image with path=%s has been rotated successfully", norsaVioImage.getPath()));
                openCVUtils.writeImage(norsaVioImage, outputOpenCVImage);
            } else {
                LOG.debug(String.format("Input image with path=%s could not be rotated!", norsaVioImage.getPath()));
            }

        } catch (Exception e) {
            LOG.error(String.format("Error trying to rotate the input image with path=%s", norsaVioImage.getPath()), e);
        }

        if (inputOpenCVImage != null) {
            inputOpenCVImage.release();
        }

        if (outputOpenCVImage != null) {
            outputOpenCVImage.release();
        }

    }

    /**
     * Within this class the collaborators are assigned only through these setters. openCVUtils and
     * norsaVioDetector serve the image and detection methods, while imageConversion and
     * norsaVioDNNService are used only for the DNN request and reply handling.
     */
    public void setImageConversion(final ImageConversion imageConversion) {
        this.imageConversion = imageConversion;
    }

    public void setNorsaVioDNNService(final NorsaVioDNNService norsaVioDNNService) {
        this.norsaVioDNNService = norsaVioDNNService;
    }

    public void setNorsaVioDetector(final NorsaVioDetectorInterface norsaVioDetector) {
        this.norsaVioDetector = norsaVioDetector;
    }

    public void setOpenCVUtils(final OpenCVUtils openCVUtils) {
        this.openCVUtils = openCVUtils;
    }

    /**
     * Text form of the integer side, used only in log messages: 0 is FRONT, 1 is BACK and any
     * other value is UNKNOWN.
     */
    protected String getDocumentSideAsString(int documentSide) {
        switch (documentSide) {
            case 0:
                return "FRONT";

            case 1:
                return "BACK";

            default:
                return "UNKNOWN";
        }
    }
}
