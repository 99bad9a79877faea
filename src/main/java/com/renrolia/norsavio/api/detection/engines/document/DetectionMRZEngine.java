/*
 * Reads the machine-readable zone of identity documents from camera preview frames. onFrame lets
 * one frame at a time onto a background handler thread, where a focus check gates the work.
 * cropMrzFromFrame cuts the MRZ band out of the frame using mrzBounds and the current rotation,
 * and scanFrame passes the band to the offline reader that loadOfflineApi set up. handleScanResult
 * filters each reading through isValidResult. It then either finishes with the stored full frame,
 * keeps a candidate that finishCandidate completes on a later frame with a corrected crop, or
 * reports that the document is still being searched for. initialize must run before frames are
 * processed, because it loads the offline reader and opens the frame gate.
 */
package com.renrolia.norsavio.api.detection.engines.document;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioOperationMode;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.api.ScanOperationMRZ;
import com.renrolia.norsavio.api.detection.engines.ApiEngine;
import com.renrolia.norsavio.api.detection.engines.Status;
import com.renrolia.norsavio.api.detection.pojo.ByteImagePayload;
import com.renrolia.norsavio.api.detection.pojo.ImageFrame;
import com.renrolia.norsavio.api.detection.pojo.DocumentDetectionEvent;
import com.renrolia.norsavio.api.detection.pojo.DocumentPayload;
import com.renrolia.norsavio.api.detection.pojo.FrameDetectionResult;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.iddocumentmrz.IDDocumentMRZ;
import com.renrolia.norsavio.offline.NorsaVioOfflineAPI;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.Size;
import com.renrolia.norsavio.utils.OpenCVImageImpl;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class DetectionMRZEngine extends DetectionEngine {

    private static final Logger logger = LoggerFactory.getLogger(DetectionMRZEngine.class);
    /**
     * Default EventBus; every reading that reaches handleScanResult is posted here, whether it is
     * accepted or not.
     */
    private final EventBus scanStore;
    private NorsaVioOfflineAPI offlineApi;
    /**
     * Counts Spanish documents whose personal-number format already checked VALID; isValidResult
     * rejects the first such reading and accepts from the second, and nothing in this class resets
     * it.
     */
    private int personalNumberRetries = 0;
    /**
     * Set only by stopEngine; once true, onFrame discards every frame and isRunning reports false.
     */
    private boolean stopped = false;
    private final Handler handler;
    /**
     * Opened by initialize and startEngine, closed by pauseEngine; while false, onFrame only
     * undoes its own increment of mrzOffsetX.
     */
    private boolean acceptingFrames;
    private boolean withCroppedDocument;
    private boolean forceCroppedDocument;
    /**
     * Set when a valid reading arrives while a cropped image is available and cropping is not
     * forced; from then on focused frames go to finishCandidate instead of a new scan, and the
     * stored reading is kept in candidate.
     */
    private boolean candidateFound;
    private FrameDetectionResult candidate;
    /**
     * Validation names from setListValidations; null or empty means only the reader's overall MRZ
     * verdict counts.
     */
    private List<String> validations;
    /**
     * ICAO document type of the last accepted reading; documentIsPassport tests it for TD3.
     */
    private String icaoDocumentType = "";

    /**
     * Frame work runs on a dedicated HandlerThread so camera callbacks return at once; the thread
     * lives until ON_DESTROY quits its looper. The inherited minFocusValue is set to 0.5 here.
     */
    public DetectionMRZEngine() {
        super(NorsaVioAPI.getInstance().getContext());
        this.scanStore = EventBus.getDefault();

        HandlerThread handlerThread = new HandlerThread("DetectionMRZEngineHandler");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        minFocusValue = 0.5f;
    }

    @Override
    public void initialize(NorsaVioDocumentSide documentSide, NorsaVioDocumentType documentType) {
        this.documentSide = documentSide;
        this.documentType = documentType;
        // Throws IllegalArgumentException when the offline module cannot be loaded; the flags
        // below are set after this call, so on failure the frame gate stays closed.
        loadOfflineApi();

        // With active true, onFrame drops the first frame after initialize. acceptingFrames lets
        // frames through until pauseEngine.
        this.active = true;
        this.acceptingFrames = true;
    }

    @Override
    public void setEngineListener(ApiEngine.EngineListener engineListener) {

    }

    @Override
    public void initialize() {

    }

    /**
     * Thin wrapper over scanFrame; returns null when the MRZ band could not be cropped.
     */
    private FrameDetectionResult detectDocument(ImageFrame imageFrame) {
        long startTime = System.currentTimeMillis();
        FrameDetectionResult response = scanFrame(imageFrame);

        return response;
    }

    private void processDetection(ImageFrame imageFrame) {
        FrameDetectionResult result = detectDocument(imageFrame);
        // A null result from a failed crop, or a result without a document, is dropped with no
        // feedback event.
        if (result != null) {
            if (result.getDocument() != null) {
                handleScanResult(imageFrame, result);
            }
        }
    }

    /**
     * Runs on the handler thread. Chooses one of four outcomes for a reading: finish at once with
     * the stored full frame, keep it as a candidate, report SEARCHING_DOCUMENT when cropping is
     * forced, or report DOCUMENT_NOT_DETECTED.
     */
    private void handleScanResult(ImageFrame imageFrame, FrameDetectionResult result) {
        boolean valid;
        DocumentPayload copy;
        DocumentDetectionEvent event;
        String filePath;
        Bitmap croppedImage;

        if (isValidResult(result)) {
            // Posted before the branches below, so subscribers see every accepted reading even
            // when no image is stored.
            scanStore.post(result);

            // The cast holds because isValidResult only accepts IDDocumentMRZ documents.
            icaoDocumentType = ((IDDocumentMRZ) result.getDocument()).getIcaoDocumentType();

            croppedImage = null;
            // Without the cropped-document mode croppedImage stays null, so the full-frame path is
            // taken unless cropping is forced.
            if (withCroppedDocument) {
                croppedImage = cropMrzRegion(imageFrame);
            }

            if (croppedImage == null && !forceCroppedDocument) {
                // No cropped document: store the whole frame and use it as the result image
                filePath = createScanFilePath();
                String model = Build.MODEL;
                // On this model the frame is decoded and flipped before saving, and the saved
                // image is used unrotated; on other models the raw bytes are written and the
                // bitmap is turned by cropMode after it is read back.
                if (model.equalsIgnoreCase("Nexus 5X")) {
                    Mat frameMat = decodeFrame(imageFrame.getData(), imageFrame.getWidth(), imageFrame.getHeight());
                    flipForDevice(frameMat);
                    detector.writeImage(filePath, new OpenCVImageImpl(frameMat));
                } else {
                    detector.writeImageByteArrayWidthHeight(filePath, imageFrame.getData(), imageFrame.getWidth(), imageFrame.getHeight());
                }
                // The image is read back from disk; if that decoding fails, no status is sent, yet
                // the method still returns below.
                Bitmap savedImage = BitmapFactory.decodeFile(filePath);
                if (savedImage != null) {
                    logger.debug("searchCropCandidate:onSuccess");
                    statusListener.onFeedbackEvent(DocumentEvent.DOCUMENT_DETECTED, null);
                    result.setBitmap(!model.equalsIgnoreCase("Nexus 5X") ? rotateBitmap(savedImage) : savedImage);
                    copy = copyResult(result);
                    event = new DocumentDetectionEvent();
                    event.setPayload(copy);
                    statusListener.onStatus(Status.FINISH_SUCCESS, event);
                }

                return;
            }

            // Reached when a cropped image exists or cropping is forced. Without forcing, the
            // reading becomes the candidate and the crop computed above goes unused;
            // finishCandidate crops a later frame instead.
            valid = !forceCroppedDocument;
            if (valid) {
                statusListener.onFeedbackEvent(DocumentEvent.SEARCHING_DOCUMENT, null);
                candidate = result;
                candidateFound = valid;
                return;
            }
            statusListener.onFeedbackEvent(DocumentEvent.SEARCHING_DOCUMENT, null);
            // The handler task decrements mrzOffsetX after this returns, so setting it to 1 here
            // brings it back to 0 and the next frame is admitted.
            mrzOffsetX = 1;
            // An ID card layout is assumed unless the ICAO type stored above contains TD3.
            NorsaVioDocumentType documentType = NorsaVioDocumentType.TD1;
            if (documentIsPassport()) {
                documentType = NorsaVioDocumentType.TD3Passport;
            }
            result.getDocument().setDocumentType(documentType);

            copy = copyResult(result);
            event = new DocumentDetectionEvent();
            event.setPayload(copy);
            statusListener.onStatus(Status.SEARCHING_DOCUMENT, event);
            return;
        }
        // Rejected readings are still posted to the event bus after the feedback event.
        statusListener.onFeedbackEvent(DocumentEvent.DOCUMENT_NOT_DETECTED, null);
        scanStore.post(result);
    }

    /**
     * Every call for the same side returns the same path, so each full-frame save overwrites the
     * previous one; returns null if the directory cannot be created.
     */
    private String createScanFilePath() {
        File dir = new File(context.getFilesDir().getAbsolutePath()
                + File.separator + "scannedData");

        if (!dir.exists() && !dir.mkdirs()) {
            logger.debug("Failed to create directory");
            return null;
        }

        return dir.getPath() + File.separator + this.documentSide + "-not-cropped.jpg";
    }

    /**
     * Maps camera rotation to display rotation: 0 gives 90 degrees, 90 gives 360 (no net turn),
     * 180 gives 270 and 270 gives 180; any other value keeps the identity matrix.
     */
    private Bitmap rotateBitmap(Bitmap croppedImage) {
        Matrix matrix = new Matrix();
        switch (cropMode) {
            case 0:
                matrix.postRotate(90);
                break;
            case 90:
                matrix.postRotate(360);
                break;
            case 180:
                matrix.postRotate(270);
                break;
            case 270:
                matrix.postRotate(180);
                break;
        }
        croppedImage = Bitmap.createBitmap(croppedImage, 0, 0, croppedImage.getWidth(), croppedImage.getHeight(), matrix, true);
        return croppedImage;
    }

    /**
     * Decodes the frame, straightens it with detectAndCorrect and returns the bitmap read back
     * from the file that saveScannedImage wrote. Returns null when decoding or correction gives an
     * empty Mat. The decoded Mat is released once correction is done, and the corrected one after
     * its file has been read.
     */
    private Bitmap cropMrzRegion(ImageFrame imageFrame) {
        long start2 = System.currentTimeMillis();
        Mat decodedMat = this.decodeFrame(imageFrame.getData(), imageFrame.getWidth(), imageFrame.getHeight());
        if (decodedMat != null && !decodedMat.empty()) {
            Mat correctedMat = detectAndCorrect(decodedMat);
            decodedMat.release();

            if (correctedMat != null && !correctedMat.empty()) {
                File output = new File(saveScannedImage(correctedMat, 1011).getPath());
                Bitmap croppedImage = BitmapFactory.decodeFile(output.getPath());
                correctedMat.release();
                return croppedImage;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Counts down on each focused frame, with a floor of 0.
     */
    private void decrementRetryCounter() {
        if (this.retryCount > 0) {
            this.retryCount--;
        }
    }

    /**
     * Counts blurred frames and wraps: from 7 the next call reaches 8, which resets to 0, so the
     * value cycles through 0 to 7.
     */
    private void advanceRetryCounter() {
        this.retryCount++;
        if (this.retryCount > 7) {
            this.retryCount = 0;
        }
    }

    /**
     * Both flags are only ever set here, never cleared, so a later call with another mode adds to
     * the earlier one rather than replacing it.
     */
    public void setScanOperationMRZ(ScanOperationMRZ scanOperationMRZ) {
        switch (scanOperationMRZ.getScanMrzMode()) {
            case WITH_CROPPED_DOCUMENT:
                this.withCroppedDocument = true;
                break;
            case FORCE_CROPPED_DOCUMENT:
                this.forceCroppedDocument = true;
            default:
                break;
        }
    }

    @Override
    public boolean isRunning() {
        return !stopped;
    }

    @Override
    public void finishEngine() {
        // Reports FINISH_FAILED with an event that carries no payload; engine state is left
        // unchanged.
        DocumentDetectionEvent event = new DocumentDetectionEvent();
        statusListener.onStatus(Status.FINISH_FAILED, event);
    }

    /**
     * Completes the stored candidate with a fresh corrected crop of the current frame. When the
     * crop fails nothing happens and candidateFound stays set, so the next focused frame tries
     * again.
     */
    private void finishCandidate(ImageFrame imageFrame) {
        Bitmap bitmap = cropMrzRegion(imageFrame);
        if (bitmap != null) {
            Bitmap copyBitmap = copyBitmap(bitmap);
            candidate.setBitmap(copyBitmap);
            DocumentPayload copy = copyResult(candidate);
            statusListener.onFeedbackEvent(DocumentEvent.DOCUMENT_DETECTED, null);
            DocumentDetectionEvent event = new DocumentDetectionEvent();
            event.setPayload(copy);
            statusListener.onStatus(Status.FINISH_SUCCESS, event);
        }
    }

    @Override
    public void onFrame(final byte[] data, final int width, final int height, final int rotation, Size size) {
        // Recorded on every call, even for discarded frames, and read later by cropMrzFromFrame
        // and rotateBitmap.
        cropMode = rotation;
        if (mrzOffsetX < 1 && !stopped) {
            mrzOffsetX++;
            if (acceptingFrames) {
                // The preview size is stored swapped, with its width going into viewHeight, and
                // only while either value is still 0.
                if (this.viewHeight == 0 || viewWidth == 0) {
                    this.viewHeight = size.getWidth();
                    this.viewWidth = size.getHeight();
                }
                if (!active) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Focus is checked first; a blurred frame only advances the retry
                            // counter and is not scanned.
                            double focusLevel = getFocusLevelMrz(data, width, height);

                            if (isFocusSufficient(focusLevel)) {
                                final ImageFrame imageFrame = new ImageFrame(data, width, height);
                                decrementRetryCounter();
                                if (!candidateFound) {
                                    processDetection(imageFrame);
                                } else {
                                    finishCandidate(imageFrame);
                                }
                            } else {
                                advanceRetryCounter();
                            }

                            mrzOffsetX--;
                        }
                    });
                } else {
                    mrzOffsetX--;
                    active = false;
                }

                return;
            } else {
                logger.info("Engine skipped, waiting for initialize");
                mrzOffsetX--;
            }
        } else {
            logger.debug("Discarding the frame, currently is other on process...");
        }
    }

    @Override
    public void onLifecycleEvent(ApiEngine.LifeCycleEvent event) {
        switch (event) {
            case ON_PAUSE:
                break;
            case ON_STOP:
                break;
            case ON_DESTROY:
                // Quitting the looper drops any queued frame tasks; anything posted to the handler
                // after this is not run.
                handler.getLooper().quit();
                break;
            default:
                break;
        }
    }

    @Override
    public void pauseEngine() {
        this.acceptingFrames = false;
    }

    @Override
    public void startEngine() {
        this.acceptingFrames = true;
    }

    @Override
    public void stopEngine() {
        this.stopped = true;
    }

    public void setListValidations(ScanOperationMRZ scanOperationMRZ) {
        validations = scanOperationMRZ.getListValidation();
    }

    /**
     * Cuts the horizontal MRZ band out of the frame. mrzBounds are in view coordinates, so the
     * band edges are first mapped for the current rotation and then scaled by the bitmap height
     * over the view length. The crop keeps the full bitmap width.
     */
    private Bitmap cropMrzFromFrame(ImageFrame imageFrame) {
        // Landscape uses viewHeight and portrait uses viewWidth as the divisor for the bitmap
        // height.
        int containerSize = landscapeMode ? viewHeight : viewWidth;
        // Crop from bitmap not frame
        final Mat decodedImage = this.decodeFrame(imageFrame.getData(), imageFrame.getWidth(), imageFrame.getHeight());
        flipForDevice(decodedImage);

        Bitmap spareBitmap = Bitmap.createBitmap(decodedImage.cols(), decodedImage.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(decodedImage, spareBitmap);
        decodedImage.release();

        int topPos = 0;
        int bottomPos = 0;
        Bitmap processedBitmap = spareBitmap;
        switch (cropMode) {
            case 0:
                topPos = roundedTop();
                bottomPos = roundedBottom();
                break;
            case 90:
                // For 90 the band comes from the horizontal bounds mirrored against viewHeight:
                // with viewHeight 1920, left 100 and right 300 give top 1620 and bottom 1820.
                topPos = viewHeight - roundedRight();
                bottomPos = viewHeight - roundedLeft();
                break;
            case 180:
                if (Build.MODEL.equalsIgnoreCase("Nexus 5X")) {
                    topPos = roundedTop();
                    bottomPos = roundedBottom();
                } else {
                    topPos = viewWidth - roundedBottom();
                    bottomPos = viewWidth - roundedTop();
                }
                break;
            case 270:
                // Here the bitmap itself is turned 180 degrees, and the horizontal bounds are used
                // without mirroring.
                android.graphics.Matrix mat180 = new android.graphics.Matrix();
                mat180.postRotate(180);
                processedBitmap = Bitmap.createBitmap(spareBitmap, 0, 0, spareBitmap.getWidth(),
                        spareBitmap.getHeight(), mat180, true);
                topPos = roundedLeft();
                bottomPos = roundedRight();
                break;
            default:
                topPos = roundedTop();
                bottomPos = roundedBottom();
                break;
        }

        // Example: a bitmap height of 1080 and a containerSize of 1920 give scale 0.5625, so
        // topPos 800 becomes 450; the compound assignment truncates the product back to int.
        float scale = (float) processedBitmap.getHeight() / containerSize;
        topPos *= scale;
        bottomPos *= scale;

        int top = topPos;
        int bottom = bottomPos;
        // Sideways rotations widen the band by 5 percent of each edge value: top 400 and bottom
        // 600 become 380 and 630.
        if (cropMode == 90 || cropMode == 270) {
            top = (int) (topPos - topPos * 0.05);
            bottom = (int) (bottomPos + bottomPos * 0.05);
        }

        Bitmap mrzBitmap = null;
        try {
            // createBitmap throws IllegalArgumentException when top is negative, when the band
            // runs past the bitmap or when the height is 0; the error is logged and null is
            // returned.
            mrzBitmap = Bitmap.createBitmap(processedBitmap, 0, top,
                    processedBitmap.getWidth(),
                    Math.abs(bottom - top));
        } catch (IllegalArgumentException e) {
            logger.error("DetectionMRZEngine: Error cropping mrz image");
        }
        return mrzBitmap;
    }

    private int roundedLeft() {
        return Math.round(mrzBounds.left);
    }

    private int roundedTop() {
        return Math.round(mrzBounds.top);
    }

    private int roundedRight() {
        return Math.round(mrzBounds.right);
    }

    private int roundedBottom() {
        return Math.round(mrzBounds.bottom);
    }

    /**
     * Besides checking, this method rewrites the document's personal number with the filler
     * removed and may raise personalNumberRetries, so calling it twice on one result gives
     * different outcomes.
     */
    private boolean isValidResult(FrameDetectionResult result) {
        // instanceof is false for null, so the first test alone already rejects a missing
        // document.
        if (!(result.getDocument() instanceof IDDocumentMRZ) || result.getDocument() == null) {
            return false;
        }
        IDDocumentMRZ idDocumentMrz = (IDDocumentMRZ) result.getDocument();
        // Without a validation list, the overall verdict set by buildResult decides.
        if (validations == null || validations.isEmpty()) {
            return result.isValid();
        }
        // This name overrides the rest of the list: only the mandatory-data condition is checked.
        if (validations != null && validations.contains("onlyMandatoryDataValidation")) {
            return idDocumentMrz.getMrzOutputCondition() == NorsaVioValidationState.VALID;
        }
        // Name and surname must both be present, and then every listed validation must be VALID;
        // unknown names map to NOT_VALID and so reject the reading.
        if ((idDocumentMrz.getName() != null) & (idDocumentMrz.getSurname() != null)) {
            for (String listValidation : validations) {
                if (getValidationByName(idDocumentMrz, listValidation) != NorsaVioValidationState.VALID) {
                    return false;
                }
            }
        } else {
            return false;
        }

        // For Spanish documents checked for personal-number format, a VALID format costs one
        // rejection: the counter becomes 1 and the reading is dropped, then the next such reading
        // makes it 2 and passes. The increment happens only when the format is VALID.
        if (result.getDocument() != null && result.getDocument().getIssuingState() != null && result.getDocument().getIssuingState().equals("ESP")
                && validations.contains("validationPersonalNumberFormat")) {
            if (idDocumentMrz.getValidationPersonalNumberFormat().equals(NorsaVioValidationState.VALID) &&
                    (++personalNumberRetries < 2)) {
                return false;
            }
        }

        // Accepted readings keep only the part of the personal number before its first filler
        // character.
        String personalNumber = idDocumentMrz.getPersonalNumber();
        personalNumber = stripMrzFiller(personalNumber);
        idDocumentMrz.setPersonalNumber(personalNumber);

        return true;
    }

    /**
     * Truncates at the first '<', then at the first '>' in what is left, then at the first '?', so
     * the result ends before the earliest of the three: '12345<<<' gives '12345' and 'AB?C<D'
     * gives 'AB'.
     */
    private String stripMrzFiller(String mrz) {
        ArrayList<String> fillerList = new ArrayList<String>();
        fillerList.add("<");
        fillerList.add(">");
        fillerList.add("?");

        for (int i = 0; i < fillerList.size(); i++) {
            if (mrz.contains(fillerList.get(i))) {
                mrz = mrz.substring(0, mrz.indexOf(fillerList.get(i)));
            }
        }
        return mrz;
    }

    /**
     * Unknown or misspelled names fall through to the default and count as NOT_VALID.
     */
    private NorsaVioValidationState getValidationByName(IDDocumentMRZ idDocumentMRZ, String listValidation) {
        switch (listValidation) {
            case "validationDateOfBirth":
                return idDocumentMRZ.getValidationDateOfBirth();
            case "validationDateOfExpiry":
                return idDocumentMRZ.getValidationDateOfExpiry();
            case "validationDocumentNumber":
                return idDocumentMRZ.getValidationDocumentNumber();
            case "validationDocumentNumberFormat":
                return idDocumentMRZ.getValidationDocumentNumberFormat();
            case "validationGender":
                return idDocumentMRZ.getValidationGender();
            case "validationIssuingState":
                return idDocumentMRZ.getValidationIssuingState();
            case "validationMRZCheckDateOfBirth":
                return idDocumentMRZ.getValidationMRZCheckDateOfBirth();
            case "validationMRZCheckDateOfExpiry":
                return idDocumentMRZ.getValidationMRZCheckDateOfExpiry();
            case "validationMRZCheckPersonalNumber":
                return idDocumentMRZ.getValidationMRZCheckPersonalNumber();
            case "validationPersonalNumberFormat":
                return idDocumentMRZ.getValidationPersonalNumberFormat();
            case "validationNationality":
                return idDocumentMRZ.getValidationNationality();
            case "validationNameNotEmpty":
                return idDocumentMRZ.getValidationNameNotEmpty();
            case "validationSurnameNotEmpty":
                return idDocumentMRZ.getValidationSurnameNotEmpty();
            case "validationMRZCheckDocumentNumber":
                return idDocumentMRZ.getValidationMRZCheckDocumentNumber();
            default:
                return NorsaVioValidationState.NOT_VALID;
        }
    }

    @Override
    public boolean documentIsPassport() {
        return icaoDocumentType.contains("TD3");
    }

    /**
     * The reader is loaded once per engine, and later initialize calls reuse it. A missing class
     * and any other failure both become IllegalArgumentException, with different messages.
     */
    private void loadOfflineApi() {
        try {
            if (null == offlineApi) {
                // Loads the offline module class; fails if the module is not included in the project
                Class.forName("com.renrolia.norsavio.offline.NorsaVioOfflineAPI");
                offlineApi = NorsaVioOfflineAPI.class.getConstructor(Context.class).newInstance(context);
                offlineApi.startScan(NorsaVioDocumentType.IDDocumentMRZ);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to configure offline mode. Please check your gradle configuration to include the offline module");
        } catch (Exception e) {
            throw new IllegalArgumentException("Unable to configure offline mode. An error occurred trying to load needed libraries and resources");
        }
    }

    private FrameDetectionResult scanFrame(ImageFrame frame) {
        // A null crop yields null, which processDetection ignores.
        Bitmap mrzBitmap = cropMrzFromFrame(frame);
        // A crop 1080 or more pixels wide is halved on both axes without filtering, so 1440x200
        // becomes 720x100.
        if (null != mrzBitmap) {
            // Large crops are scanned at half size
            return scanBitmap(mrzBitmap.getWidth() >= 1080
                    ? Bitmap.createScaledBitmap(mrzBitmap, mrzBitmap.getWidth() / 2, mrzBitmap.getHeight() / 2, false)
                    : mrzBitmap);
        }
        return null;
    }

    /**
     * Each scan gets a fresh random id. The debug save runs before the bitmap is recycled, and
     * after that the bitmap cannot be used.
     */
    private ByteImagePayload scanBitmap(Bitmap mrzBitmap) {
        long start2 = System.currentTimeMillis();

        ByteImagePayload result = buildResult((IDDocumentMRZ) offlineApi.scanDocument(UUID.randomUUID().toString(), mrzBitmap, NorsaVioDocumentType.IDDocumentMRZ, documentSide, NorsaVioOperationMode.SCAN_ONLY_BACK));
        if (NorsaVioAPI.getInstance().isDebugMode()) saveDebugImage(mrzBitmap, result);
        mrzBitmap.recycle();

        return result;
    }

    /**
     * Images go under a NOT_VALID or a VALID folder, the latter named with the name and surname
     * read. An image is written only when the overall condition, or at least one of the birth
     * date, expiry date or document number checks, is VALID.
     */
    private void saveDebugImage(Bitmap mrzBitmap, FrameDetectionResult result) {
        String folder;
        if (((IDDocumentMRZ) result.getDocument()).getMrzOutputCondition() != NorsaVioValidationState.VALID) {
            folder = "NOT_VALID" + File.separator + "MRZ_" + UUID.randomUUID().toString();
        } else {
            String name = result.getDocument().getName();
            String surname = result.getDocument().getSurname();
            folder = "VALID" + File.separator + name + "_" + surname + "_" + UUID.randomUUID().toString();
        }

        if (((IDDocumentMRZ) result.getDocument()).getMrzOutputCondition() == NorsaVioValidationState.VALID ||
                result.getDocument().getValidationMRZCheckDateOfBirth() == NorsaVioValidationState.VALID ||
                result.getDocument().getValidationMRZCheckDateOfExpiry() == NorsaVioValidationState.VALID ||
                result.getDocument().getValidationMRZCheckDocumentNumber() == NorsaVioValidationState.VALID) {
            debugWriter.saveImage(scanId,
                    folder,
                    mrzBitmap);
        }
    }

    /**
     * The valid flag reflects only getValidationMRZ; isValidResult may apply stricter rules on top
     * of it.
     */
    private ByteImagePayload buildResult(IDDocument document) {
        ByteImagePayload result = new ByteImagePayload();
        result.setDocument(document);
        result.setValid(document.getValidationMRZ().equals(NorsaVioValidationState.VALID));
        result.setMrz(document.getMrz());
        return result;
    }
}
