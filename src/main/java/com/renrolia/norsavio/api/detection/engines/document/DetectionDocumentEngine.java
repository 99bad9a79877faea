/*
 * Drives live document capture from camera preview frames. onFrame lets one frame through at a
 * time, processFrame drops blurry ones, and a DetectOnFrameTask runs detection through
 * cropDocument off the UI thread. Each result goes into the bounded frameQueue, and
 * handleDetectionResult either sends feedback or, once enough queued frames are accepted, starts a
 * DetectOnImageTask on the sharpest queued frame. That task corrects perspective, saves the image,
 * reports FINISH_SUCCESS and then resets the in-flight counter and the queue. The first frame
 * after initialize is spent timing a reference detection, which sets the queue size and the
 * threshold for switching between contour and line detection.
 */
package com.renrolia.norsavio.api.detection.engines.document;

import static com.renrolia.norsavio.api.detection.NorsaVioDetectionEngineHelper.checkDocumentLightness;
import static com.renrolia.norsavio.api.detection.NorsaVioDetectionEngineHelper.checkDocumentPosition;
import static com.renrolia.norsavio.api.detection.NorsaVioDetectionEngineHelper.checkDocumentSparkles;
import static com.renrolia.norsavio.api.detection.NorsaVioDetectionEngineHelper.enableQA;
import static com.renrolia.norsavio.api.detection.NorsaVioDetectionEngineHelper.falsePositiveRejection;
import static com.renrolia.norsavio.api.detection.NorsaVioDetectionEngineHelper.parseDocumentType;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.segmentation.DetectedDocument;
import com.renrolia.norsavio.api.segmentation.TfliteDocumentSegmenter;
import com.renrolia.norsavio.api.detection.NorsaVioDetectionEngineHelper;
import com.renrolia.norsavio.api.detection.engines.ApiEngine;
import com.renrolia.norsavio.api.detection.pojo.BaseDetectionResult;
import com.renrolia.norsavio.api.detection.pojo.FaceTrackingData;
import com.renrolia.norsavio.api.detection.pojo.ImageFrame;
import com.renrolia.norsavio.api.detection.pojo.DocumentDetectionEvent;
import com.renrolia.norsavio.api.detection.pojo.FrameDetectionResult;
import com.renrolia.norsavio.api.event.DocumentDetectedEvent;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.Size;
import com.renrolia.norsavio.utils.OpenCVImageImpl;
import com.renrolia.norsavio.utils.BoundedQueue;
import com.renrolia.mobbscandetector.DetectionResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.UUID;

import org.opencv.core.Mat;

@SuppressWarnings("Duplicates")
public class DetectionDocumentEngine extends DetectionEngine {
    /**
     * Shared counters and the queue are guarded by synchronizing on this engine, because the
     * AsyncTask callbacks and the frame callback touch them from different threads.
     */
    private static final Logger LOG = LoggerFactory.getLogger(DetectionDocumentEngine.class);
    /**
     * Set once capture of the best frame is requested; onFrame drops every frame while it is true,
     * and the capture task clears it when it ends.
     */
    private boolean captureStarted;
    private boolean finished;
    /**
     * Set from the capture task's background thread; while true, DetectOnFrameTask skips detection
     * and returns null.
     */
    private boolean imageTaskBusy;

    /**
     * Counts cropped captures rejected as unfocused and is passed to isFrameFocused to recompute
     * the threshold; a focused capture resets it to 0.
     */
    private int blurryFrameCount = 0;
    /**
     * Threshold used by isFrameFocused; initialize sets it to 0.6 and isFrameFocused may overwrite
     * it, with the new value kept until the next initialize.
     */
    private double minFocusLevel;
    /**
     * Time of the last queue adjustment; frames arriving within 1000 ms after it are discarded by
     * onFrame.
     */
    private long lastResetTime = 0;

    private boolean engineActive;
    /**
     * Toggled by runFrameDetection after switchThreshold rejections; initialize does not reset it,
     * so the method chosen earlier carries over.
     */
    private boolean useLinesMethod = false;
    private boolean useDnnDetection = true;
    private DetectOnImageTask detectTask;

    /**
     * Starts at construction time, so no throttled feedback can be sent in the first two seconds
     * after the engine is created.
     */
    private long lastFeedbackTime = System.currentTimeMillis();
    /**
     * Number of rejected frames, counted in mrzOffsetY, that flips between line and contour
     * detection; adjustFrameWindow sets it from the measured detection time.
     */
    private int switchThreshold = 10;

    /**
     * Initial capacity 7; it is replaced rather than mutated by resizeFrameQueue and initialize,
     * so code holding an old reference sees a stale queue.
     */
    private BoundedQueue<ImageFrame> frameQueue = new BoundedQueue<>(7);

    /**
     * Takes the context from the NorsaVioAPI singleton, so that singleton must be set up before
     * the engine is constructed.
     */
    public DetectionDocumentEngine() {
        super(NorsaVioAPI.getInstance().getContext());
    }

    /**
     * Does nothing; the real setup is done by initialize(side, documentType).
     */
    @Override
    public void initialize() {
    }

    /**
     * The listener is ignored; all feedback and status go through statusListener.
     */
    @Override
    public void setEngineListener(ApiEngine.EngineListener listener) {

    }

    /**
     * Only frames passing isFocusSufficient reach detection. retryCount falls by one per good
     * frame and rises by one per blurry frame, so BLURRY_FRAMES fires once the net blurry count
     * reaches the queue capacity; with capacity 5, five blurry frames in a row fire it, while
     * blurry, good, blurry leaves the count at 1.
     */
    private void processFrame(byte[] data, int width, int height) {
        double focusLevel = getFocusLevelFromBytes(data, width, height);

        if (isFocusSufficient(focusLevel)) {
            ImageFrame imageFrame = new ImageFrame(data, width, height);
            LOG.debug("Set focus level: " + focusLevel);
            imageFrame.setFocusLevel(focusLevel);
            LOG.debug("Focus level setted: " + imageFrame.getFocusLevel());
            // The in-flight slot taken in onFrame stays held here; runFrameDetection or
            // DetectOnFrameTask releases it once the task runs.
            new DetectOnFrameTask().execute(imageFrame);

            if (retryCount > 0) {
                retryCount--;
            }
        } else {
            retryCount++;
            // A blurry frame never reaches a task, so the in-flight slot claimed in onFrame is
            // released here.
            mrzOffsetX--;
            if (retryCount >= frameQueue.getCapacity()) {
                retryCount = 0;
                DocumentEvent event = DocumentEvent.BLURRY_FRAMES;
                statusListener.onFeedbackEvent(event, null);
            }
        }
    }

    /**
     * Picks the mirrored frame with the highest focus level among those passing isFocusSufficient.
     * Because the comparison is strict, the earliest of equally focused frames wins. Returns null
     * when the queue is empty or no frame qualifies. In debug mode every qualifying frame is saved
     * under one random prefix plus its focus level.
     */
    private synchronized ImageFrame getBestFrame() {
        double bestFocus = 0;
        ImageFrame bestImage = null;
        Mat bestMat;
        if (frameQueue.size() > 0) {
            LOG.debug("Frames to check the focus level = " + frameQueue.size());
            Iterator<ImageFrame> iterator = frameQueue.iterator();
            String source = UUID.randomUUID().toString();
            while (iterator.hasNext()) {
                ImageFrame localFrame = iterator.next();
                if (localFrame.isMirrored()) {
                    if (isFocusSufficient(localFrame.getFocusLevel())) {
                        if (localFrame.getFocusLevel() > bestFocus) {
                            bestFocus = localFrame.getFocusLevel();
                            bestImage = localFrame;
                        }
                        if (NorsaVioAPI.getInstance().isDebugMode()) {
                            bestMat = decodeFrame(localFrame.getData(), localFrame.getWidth(), localFrame.getHeight());
                            debugWriter.saveImage(scanId, source + "_" + localFrame.getFocusLevel(), bestMat);
                            bestMat.release();
                        }
                    }
                }
            }
            if (bestImage == null){
                LOG.warn("No focused frame detected!");
            }
        }

        return bestImage;
    }

    /**
     * Half the current queue size, truncated: 5 frames give 2, 3 give 1 and 1 gives 0.
     */
    private int getMinDetectedFrames(){
        final float MIN_DETECTED_FRAME_PERCENTAGE = .5f;
        return (int) (frameQueue.size() * MIN_DETECTED_FRAME_PERCENTAGE);
    }

    /**
     * Counts frames with both the mirrored and flipped flags set, which enqueueDetectionResult
     * fills from the detection result.
     */
    private int countFocusedDetectedFrames() {

        int detected = 0;

        Iterator<ImageFrame> iterator = frameQueue.iterator();

        while (iterator.hasNext()) {
            ImageFrame localFrame = iterator.next();
            if (localFrame.isMirrored() && localFrame.isFlipped()) {
                detected++;
            }
        }
        LOG.debug("totalFrames = " + frameQueue.size() + ", totalFocused&Detected = " + detected);

        return detected;
    }

    /**
     * Decodes the bundled test asset and times a single run of whichever detection method is
     * active. The asset loading and conversion happen before the clock starts, so only the
     * detector call is measured, in milliseconds. A missing asset throws IOException up to
     * onFrame.
     */
    private long measureDetectionDuration() throws IOException {

        final String IMAGE_NAME = "timeTest.jpeg";
        Bitmap bitmap;
        try (InputStream stream = getContext().getAssets().open(IMAGE_NAME)) {
            bitmap= BitmapFactory.decodeStream(stream);
        }

        Mat targetMat = new Mat();
        org.opencv.android.Utils.bitmapToMat(bitmap, targetMat);
        bitmap.recycle();

        OpenCVImageImpl exampleImage = new OpenCVImageImpl(targetMat);
        targetMat.release();

        long t = new Date().getTime();
        if (useDnnDetection){
            DetectedDocument detectedDocument = documentClassifier.detect(exampleImage);
            detector.detectDocumentDnn(exampleImage, new OpenCVImageImpl(),
                    parseDocumentType(documentType), 0,
                    detectedDocument.getCornersAsInts(), falsePositiveRejection);
        }else {
            // The contour path uses a fixed document type and fixed numeric arguments rather than
            // the engine's own settings.
            detector.detectDocumentAndroidContours(exampleImage, new OpenCVImageImpl(), false,
                    parseDocumentType(NorsaVioDocumentType.ESPIDCardV3),
                    0, 431,
                    817, 1296, falsePositiveRejection);
        }
        return new Date().getTime() - t;
    }

    /**
     * Needs the queue to hold at least half its capacity, and at least half of the queued frames
     * to be flagged. For example, with capacity 5 at least 3 frames must be queued; with 4 queued,
     * 2 flagged frames are enough.
     */
    private synchronized boolean isDeviceStill() {
        float minQueuedFrames = frameQueue.getCapacity() * 0.5f;
        boolean still = false;
        if (frameQueue.size() >= minQueuedFrames) {
            still = countFocusedDetectedFrames() >= getMinDetectedFrames();
            LOG.debug("*** Stay still: totalFrames = " + frameQueue.size() + ", (queue limit: " + frameQueue.getCapacity() + ")");
        }
        return still;
    }

    @Override
    public synchronized void onFrame(byte[] imageData, int w, int h, int cropMode, Size targetSize) {

        if (!engineActive || finished) {
            LOG.info("Engine skipped, waiting for initialize");
            return;
        }

        this.cropMode = cropMode;

        // Only one frame is processed at a time
        if (mrzOffsetX < 1){
            // Claims the single in-flight slot; every branch below that does not hand the frame on
            // decrements it again, so the slot is not leaked.
            mrzOffsetX++;
        }else {
            LOG.debug("Discarding the frame, currently is other on process...");
            return;
        }

        // initialize sets active, so the first frame after it is spent measuring detection speed
        // and resizing the queue. Stamping lastResetTime then makes the next second of frames be
        // dropped.
        if (active){
            try {
                adjustFrameWindow();
            } catch (IOException e) {
                // The failure is only printed; active is still cleared, so the measurement is not
                // retried.
                e.printStackTrace();
            }
            lastResetTime = System.currentTimeMillis();
            active = false;
            mrzOffsetX--; // discard this frame
        }else if (captureStarted){

            // image capture in progress, discard frame
            mrzOffsetX--;

        }else if (System.currentTimeMillis() - lastResetTime < 1000){
            LOG.debug("Discarding first frames (probably not focused)...");
            mrzOffsetX--; // discard this frame

        }else{
            processFrame(imageData, w, h);
        }
    }

    @Override
    public void onLifecycleEvent(ApiEngine.LifeCycleEvent event) {
        switch (event){
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                clearFrameQueue();
                break;
            case ON_STOP:
                stopDetection();
                break;
            case ON_DESTROY:
                cancelDetectionTask();
                break;
        }
    }

    private void onResume() {
    }

    /**
     * Only the capture task is tracked; frame tasks are not kept and cannot be cancelled here.
     */
    private void cancelDetectionTask(){
        if (detectTask != null){
            detectTask.cancel(true);
        }
    }

    private synchronized void clearFrameQueue(){
        if (frameQueue != null){
            frameQueue.clear();
        }
    }

    /**
     * finished makes onFrame ignore frames and isRunning return false; a frame task that starts
     * afterwards releases its slot and returns null.
     */
    private void stopDetection(){
        finished = true;
        if (detectTask != null){
            detectTask.cancel(true);
        }
    }

    @Override
    public void finishEngine() {
        // Send finish failed status
        DocumentDetectionEvent baseDetectionResult = new DocumentDetectionEvent();

        finished = true;
        statusListener.onStatus(com.renrolia.norsavio.api.detection.engines.Status.FINISH_FAILED, baseDetectionResult);
    }

    @Override
    public synchronized void initialize(NorsaVioDocumentSide side, NorsaVioDocumentType documentType) {
        frameQueue.clear();
        this.documentSide = side;
        this.documentType = documentType;
        this.minFocusLevel = 0.6;
        useDnnDetection = NorsaVioAPI.getInstance().usingDnnDetection();
        if (useDnnDetection) {
            String path = getContext().getFilesDir().getAbsolutePath();
            int imageSize = 224;
            documentClassifier = TfliteDocumentSegmenter.create(path, imageSize, documentType);
        }

        imageTaskBusy = false;
        finished = false;
        captureStarted = false;
        active = true;
        engineActive = true;
        blurryFrameCount = 0;
        lastResetTime = 0;
        frameQueue = new BoundedQueue<>(7);
    }

    @Override
    public boolean isRunning() {
        return !finished;
    }

    @Override
    public void pauseEngine() {
        // Only gates onFrame; tasks already started keep running.
        engineActive = false;
    }

    @Override
    public void startEngine() {
        engineActive = true;
    }

    @Override
    public void stopEngine() {
        stopDetection();

    }

    /**
     * Chooses the detection path and returns a result whose code 0 is treated as a detection.
     * Passports get detectPassport, or, with DNN, segmenter corners followed by quality
     * assessment. Other documents use DNN, lines or contours, and the line and contour paths run
     * quality assessment only when their first pass returns 0. detectionMode records the path
     * used: 0 for contours, 1 for lines, 2 for DNN. The image is released at the end, so callers
     * must not use it afterwards.
     */
    private DetectionResult cropDocument(OpenCVImage image) {
        // Detection
        DetectionResult detectionResult;

        detector.setResourcesFolder(NorsaVioAPI.getInstance().getUserDataDirectoryPath("detector"));
        image = rotateForDevice(image);
        if(documentIsPassport()) {
            // Passports are rotated a second time on top of the rotation applied to every document
            // above.
            image = rotateForDevice(image);
            if(!useDnnDetection) {
                LOG.debug("[Detection] Detection passport");
                detectionResult = detector.detectPassport(image, new OpenCVImageImpl(), 4, true,
                        parseDocumentType(documentType),
                        NorsaVioAPI.getInstance().getUserDataDirectoryPath("detector"));
            } else {
                DetectionResult legacyResult = detectCropped(image);
                LOG.debug("[Detection] Detection passport dnn");
                detectionMode = 2;
                DetectedDocument detectedDocument = documentClassifier.detect((Mat) image);
                // A segmenter score of 0.8 or lower yields result -1, which mapResultToEvent turns
                // into DOCUMENT_NOT_DETECTED.
                if (detectedDocument.getScore() > 0.8F){
                    FaceTrackingData trackingData = buildQualityResult(detectedDocument, legacyResult);
                    detectionResult = detector.documentQualityAssessment(image, new OpenCVImageImpl(),
                            trackingData.getFaceInfo().getCornersAsFloats(),
                            trackingData.getFaceRect(),
                            documentSide.toInteger(),
                            parseDocumentType(documentType),
                            enableQA,
                            checkDocumentPosition,
                            checkDocumentSparkles,
                            checkDocumentLightness,
                            falsePositiveRejection,
                            false, true);
                } else {
                    detectionResult = new DetectionResult(-1);
                }
            }
        } else {
            // Load provisional crop
            DetectionResult legacyResult = detectCropped(image);

            if (useDnnDetection) {
                LOG.debug("[Detection] Detection method: dnn");
                detectionMode = 2;
                DetectedDocument detectedDocument = documentClassifier.detect((Mat) image);
                if (detectedDocument.getScore() > 0.8F){
                    FaceTrackingData trackingData = buildQualityResult(detectedDocument, legacyResult);
                    detectionResult = detector.documentQualityAssessment(image, new OpenCVImageImpl(),
                            trackingData.getFaceInfo().getCornersAsFloats(),
                            trackingData.getFaceRect(),
                            documentSide.toInteger(),
                            parseDocumentType(documentType),
                            enableQA,
                            checkDocumentPosition,
                            checkDocumentSparkles,
                            checkDocumentLightness,
                            falsePositiveRejection,
                            false,
                            true);
                } else {
                    detectionResult = new DetectionResult(-1);
                }
            }else {
                if (useLinesMethod) {
                    LOG.debug("[Detection] Detection method: lines");
                    detectionMode = 1;
                    detectionResult = detector.detectDocumentAndroidLines(image, new OpenCVImageImpl(), false, parseDocumentType(documentType), documentSide.toInteger(), 0, 0, 0, falsePositiveRejection);
                    FaceTrackingData trackingData = buildCornerResult(detectionResult, legacyResult);

                    if (detectionResult.getResult() == 0) {
                        detectionResult = detector.documentQualityAssessment(image, new OpenCVImageImpl(), trackingData.getLandmarks(), trackingData.getFaceRect(), documentSide.toInteger(), parseDocumentType(documentType), enableQA, checkDocumentPosition, checkDocumentSparkles, checkDocumentLightness, falsePositiveRejection, false, false);
                    }
                } else {
                    LOG.debug("[Detection] Detection method: contours");
                    detectionMode = 0;
                    detectionResult = detector.detectDocumentContours(image, new OpenCVImageImpl(), false, parseDocumentType(documentType), documentSide.toInteger(), falsePositiveRejection);
                    FaceTrackingData trackingData = buildCornerResult(detectionResult, legacyResult);

                    if (detectionResult.getResult() == 0) {
                        detectionResult = detector.documentQualityAssessment(image, new OpenCVImageImpl(), trackingData.getLandmarks(), trackingData.getFaceRect(), documentSide.toInteger(), parseDocumentType(documentType), enableQA, checkDocumentPosition, checkDocumentSparkles, checkDocumentLightness, falsePositiveRejection, false, false);
                    }
                }
            }
        }
        image.release();
        return detectionResult;
    }

    /**
     * Latches captureStarted from the stillness check, so a positive answer also blocks onFrame
     * until the capture task resets it.
     */
    protected boolean updateCaptureState() {
        captureStarted = isDeviceStill();
        return captureStarted;
    }

    private DetectionResult detectFrame(ImageFrame frame) {
        // The decoded Mat is prepared for passports and wrapped, then released, leaving the
        // wrapper as the only image passed on.
        Mat mat = decodeFrame(frame.getData(), frame.getWidth(), frame.getHeight());

        preparePassportImage(mat);

        OpenCVImage image = new OpenCVImageImpl(mat);
        mat.release();

        return cropDocument(image);
    }

    /**
     * Copies the frame's bytes, size and focus level into the result so it can be queued later.
     * Each rejection increments mrzOffsetY; when it reaches switchThreshold, detection toggles and
     * the queue capacity doubles for lines or halves for contours. For example, with capacity 5
     * and threshold 7, seven rejections switch to lines with capacity 10, and seven more switch
     * back to capacity 5.
     */
    private FrameDetectionResult runFrameDetection(ImageFrame frame) {
        long time = System.currentTimeMillis();
        DetectionResult detectionResult = detectFrame(frame);
        int results = detectionResult.getResult();
        LOG.debug("[Detection] Time - Detection: " + (System.currentTimeMillis() - time) + " ms. result = " + results);

        FrameDetectionResult frameDetectionResult = new FrameDetectionResult();
        frameDetectionResult.setResult(results);
        frameDetectionResult.setData(frame.getData());
        frameDetectionResult.setWidth(frame.getWidth());
        frameDetectionResult.setHeight(frame.getHeight());
        frameDetectionResult.setFocusLevel(frame.getFocusLevel());

        if (isDocumentAccepted(frameDetectionResult)){
            LOG.debug("[Detection] Document is detected");
            frameDetectionResult.setDetected(true);
        }else{
            LOG.warn("[Detection] Document NOT detected");

            mrzOffsetY++;
            if (mrzOffsetY == switchThreshold){
                useLinesMethod = !useLinesMethod;
                mrzOffsetY = 0;
                if (useLinesMethod){
                    LOG.debug("[Detection] Updating max frames to analyze and detection method to lines");
                    synchronized (this) {
                        resizeFrameQueue(frameQueue.getCapacity() * 2);
                    }
                }else{
                    LOG.debug("[Detection] Updating max frames to analyze and detection method to contours");
                    synchronized (this) {
                        resizeFrameQueue(frameQueue.getCapacity() / 2);
                    }
                }
            }
            if (NorsaVioAPI.getInstance().isDebugMode()){
                saveUndetectedFrame(frame);
            }
        }

        // Releases the in-flight slot as soon as detection ends, before onPostExecute queues the
        // result, so the next preview frame may start in parallel.
        synchronized (this) {
            mrzOffsetX--;
        }

        return frameDetectionResult;
    }

    /**
     * getBestFrame can return null, in which case the capture task cancels itself in
     * doInBackground.
     */
    private void startImageCapture() {
        captureStarted = true;
        detectTask = new DetectOnImageTask();
        detectTask.execute(getBestFrame());
    }

    /**
     * Only passports are changed. The Mat is flipped, then round-tripped through an ARGB bitmap
     * and copyBitmap, and written back into the same Mat.
     */
    private void preparePassportImage(Mat mat) {
        // Prepare mat for passport
        if (documentIsPassport()) {
            flipForDevice(mat);

            Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
            org.opencv.android.Utils.matToBitmap(mat, bitmap);
            bitmap = copyBitmap(bitmap);
            org.opencv.android.Utils.bitmapToMat(bitmap, mat);
            bitmap.recycle();
        }
    }

    /**
     * A result of 0 with a still device sends DOCUMENT_DETECTED at once and starts capture. A
     * result of 0 without stillness sends DOCUMENT_NOT_DETECTED, also unthrottled. Any other code
     * is mapped and sent through the two-second throttle.
     */
    private void handleDetectionResult(FrameDetectionResult frameDetectionResult) {
            // Notify detection result
        if (frameDetectionResult != null && frameDetectionResult.getResult() == 0) {
            boolean canStartCapture = updateCaptureState();
            if (canStartCapture) {
                // Detection is OK and image is stable : start image capture
                LOG.info("Feedback: Hold on");
                DocumentEvent event = DocumentEvent.DOCUMENT_DETECTED;
                statusListener.onFeedbackEvent(event, null);
                startImageCapture();
            } else {
                // Document detected, but image not ready, keep collecting frames
                LOG.info("Feedback: Detected but not enough");
                DocumentEvent event = DocumentEvent.DOCUMENT_NOT_DETECTED;
                statusListener.onFeedbackEvent(event, null);
            }
        } else {
            // Document not detected, send throttled feedback event
            sendFeedback(mapResultToEvent(frameDetectionResult));
        }
    }

    /**
     * Codes not listed here, including -1 from cropDocument, become DOCUMENT_NOT_DETECTED; 0 maps
     * to DOCUMENT_DETECTED.
     */
    private DocumentEvent mapResultToEvent(FrameDetectionResult result) {
        switch (result.getResult()) {
            case 0:
                return DocumentEvent.DOCUMENT_DETECTED;
            case -17:
                return DocumentEvent.DOCUMENT_TOO_FAR;
            case -19:
                return DocumentEvent.BLURRY_FRAMES;
            case -22:
                return DocumentEvent.OVEREXPOSED_FRAME;
            case -20:
                return DocumentEvent.SPARKLY_FRAME;
            case -18:
                return DocumentEvent.DARK_FRAME;
            case -21:
                return DocumentEvent.DOCUMENT_OUT_OF_OVERLAY_BOUNDS;
            case -25:
                return DocumentEvent.BAD_DOCUMENT_TD1_BACK;
            case -24:
                return DocumentEvent.BAD_DOCUMENT_TD1_FRONT;
            case -23:
                return DocumentEvent.BAD_DOCUMENT_TD2;
            case -26:
                return DocumentEvent.BAD_DOCUMENT_TD3;
            default:
                return DocumentEvent.DOCUMENT_NOT_DETECTED;
        }
    }

    /**
     * Carries over only frames with both flags set, in iteration order, stopping when the new
     * capacity is full; all other frames are dropped. For example, shrinking from 10 to 5 with 7
     * flagged frames keeps the first 5 of them.
     */
    private void resizeFrameQueue(int newMaxFrames) {

        BoundedQueue<ImageFrame> localQueue = new BoundedQueue<>(newMaxFrames);

        if (frameQueue != null && frameQueue.size() > 0){
            LOG.debug("Save the previous detected frames to the new frames queue");
            for (ImageFrame localFrame : frameQueue) {
                if (localFrame.isMirrored() && localFrame.isFlipped()) {
                    LOG.debug("Restore detected and focused frame");
                    localQueue.add(localFrame);
                    if (localQueue.size() == newMaxFrames) {
                        break;
                    }
                }
            }
        }
        frameQueue = localQueue;
    }

    /**
     * Compares the cropped image's focus with minFocusLevel. After more than one rejection, the
     * threshold is recomputed as 0.6 minus 0.02 times the rejection count times 0.6, then clamped
     * to a floor of 0.6, or 0.8 for the two TD3 passport types. For example, with 5 rejections the
     * result is 0.54, clamped to 0.6, or to 0.8 for TD3, so the threshold can rise but never drops
     * below 0.6.
     */
    private boolean isFrameFocused(Mat mat, int numOfRejectedFrames) {

        double focusLevel = getFocusLevel(mat, true);

        double recommendedFocused = 0.6;
        double minRecommendedFocused = 0.6;
        if (documentType == NorsaVioDocumentType.Passport_TD3 || documentType == NorsaVioDocumentType.TD3Passport) {
            minRecommendedFocused = 0.8;
        }

        LOG.debug("Frame focus level: " + focusLevel
                    + " Min focused value to take picture: "
                    + minFocusLevel);

        boolean focused = focusLevel >= minFocusLevel;

        if (!focused && numOfRejectedFrames > 1){
            double minFocusFrameByNumOfRejectedFrames = 0.02;
            LOG.debug("Changing Min focused value to take picture, focusReductionStep: "
                    + minFocusFrameByNumOfRejectedFrames + "numOfRejectedFrames: " + numOfRejectedFrames);
            minFocusLevel = recommendedFocused - ((minFocusFrameByNumOfRejectedFrames * numOfRejectedFrames) * recommendedFocused);
            // Don't go below the minimum
            if (minFocusLevel < minRecommendedFocused){
                minFocusLevel = minRecommendedFocused;
            }
            LOG.debug("Frame focus level: " + focusLevel
                            + " Min focused value recalculated to take picture: "
                            + minFocusLevel);
            focused = focusLevel >= minFocusLevel;
        }
        return focused;
    }

    /**
     * Events arriving within two seconds of the last accepted one are dropped, not queued.
     */
    private void sendFeedback(DocumentEvent event) {
        // Avoid send messages too fast.
        // Sent it only if last sent message was 2 seconds ago.
        int TWO_SECONDS = 2000;
        if (System.currentTimeMillis() - lastFeedbackTime > TWO_SECONDS) {
            lastFeedbackTime = System.currentTimeMillis();
            Log.d("ControlFeedback", "Accept feedback");
            statusListener.onFeedbackEvent(event, null);
        } else {
            Log.d("ControlFeedback", "Reject feedback");
        }
    }

    /**
     * Debug only: decodes the frame and saves it under a random name, then releases the Mat.
     */
    private void saveUndetectedFrame(ImageFrame frame){
        LOG.debug("Save not detected frame to NorsaVio pictures folder");
        Mat mat = decodeFrame(frame.getData(), frame.getWidth(), frame.getHeight());
        debugWriter.saveImage(scanId, "not_detected_" + UUID.randomUUID().toString(), mat);
        mat.release();
    }

    /**
     * Chooses queue capacity and switch threshold from one timed detection. Up to 50 ms gives 5
     * and 12, up to 100 ms gives 5 and 9, and over 250 ms gives 3 and 4. Anything in between gives
     * 5 and 7, so for example 180 ms yields capacity 5 and threshold 7.
     */
    private void adjustFrameWindow() throws IOException {

        long t = measureDetectionDuration();
        LOG.debug("[Detection] Time - Adjust frame queue Detection: " + t + " ms.");

        int newMaxFrames;
        if(t <= 50) {
            newMaxFrames = 5;
            switchThreshold = 12;
        }else if(t <= 100) {
            newMaxFrames = 5;
            switchThreshold = 9;
        } else if(t > 250) {
            newMaxFrames = 3;
            switchThreshold = 4;
        } else {
            newMaxFrames = 5;
            switchThreshold = 7;
        }

        resizeFrameQueue(newMaxFrames);

        LOG.debug("[Detection] Adjusting frame window to " + newMaxFrames
                + " (frame duration was " + t + ")");
    }

    /**
     * Flips the frame and crops it with perspective correction, returning the result only if it
     * passes isFrameFocused, and the caller then owns that Mat. An unfocused crop increments
     * blurryFrameCount, clears captureStarted, is saved in debug mode and released. An empty or
     * missing crop returns null without touching the counter.
     */
    private Mat detectAndCorrectPerspective(Mat mat) {
        long time = System.currentTimeMillis();
        flipForDevice(mat);
        Mat croppedMat = detectAndCorrect(mat);
        LOG.debug("[Detection] Time - Detection + Perspective: " + (System.currentTimeMillis() - time) + " ms.");

        if (croppedMat != null && !croppedMat.empty()) {
            if (isFrameFocused(croppedMat, blurryFrameCount)) {
                LOG.debug("[Detection] Frame is focused, returning image");
                blurryFrameCount = 0;
                return croppedMat;
            }
            LOG.debug("[Detection] Frame is not detected, trying to get new frame");
            blurryFrameCount++;
            captureStarted = false;
            if (NorsaVioAPI.getInstance().isDebugMode()) {
                LOG.debug("[Detection] Mat is not focused for document detection and correct perspective!. Saving the frame to NorsaVio pictures folder");
                debugWriter.saveImage(scanId, "Blurry", croppedMat);
            }
            croppedMat.release();
        }
        return null;
    }

    @SuppressLint("StaticFieldLeak")
    class DetectOnImageTask extends AsyncTask<Object, Void, Mat> {
        @Override
        protected Mat doInBackground(Object... params) {
            ImageFrame imageFrame = (ImageFrame) params[0];

            // With no best frame or a finished engine, the task cancels itself instead of
            // producing an image.
            if (imageFrame != null && !finished) {
                android.os.Process.setThreadPriority(-9);
                imageTaskBusy = true;

                Mat src = decodeFrame(imageFrame.getData(), imageFrame.getWidth(), imageFrame.getHeight());

                if (!src.empty()) {
                    src = detectAndCorrectPerspective(src);
                    return src;
                }

            }else {
                cancel(true);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Mat mat) {
            // Only a non-null corrected image is saved and reported. Passport widths are capped at
            // 1920 px, while other documents are passed 1011. finished is set before
            // FINISH_SUCCESS so no later frame is processed.
            if (mat != null) {
                Uri imageUri;
                // If document is passport we need to resize the image to maximum of 1920px for large scale of images
                if (documentType.equals(NorsaVioDocumentType.Passport_TD3) || documentType.equals(NorsaVioDocumentType.PASSPORT_TD3) || documentType.equals(NorsaVioDocumentType.TD3Passport)) {
                    int passportWith = mat.cols() <= 1920 ? mat.cols() : 1920;
                    imageUri = saveScannedImage(mat, passportWith);
                } else {
                    imageUri = saveScannedImage(mat, 1011);
                }

                DocumentDetectedEvent event = new DocumentDetectedEvent();
                event.setUri(imageUri.toString());
                event.setSide(documentSide);
                event.setPerformScan(scanAfterDetection);
                event.setResult(Activity.RESULT_OK);
                Bitmap bitmap = BitmapFactory.decodeFile(event.getFile().getAbsolutePath());
                event.setImage(copyBitmap(bitmap));
                if (NorsaVioDetectionEngineHelper.returnUnCroppedImage){
                    event.setUncroppedImage(DetectionDocumentEngine.this.bitmap);
                }
                BaseDetectionResult detectionResult = new DocumentDetectionEvent();
                detectionResult.setEvent(event);

                finished = true;
                statusListener.onStatus(com.renrolia.norsavio.api.detection.engines.Status.FINISH_SUCCESS, detectionResult);
            }

            // The reset runs whether or not an image was produced. After a blurry capture,
            // collection therefore restarts with an empty queue and no frame in flight.
            imageTaskBusy = false;
            synchronized (DetectionDocumentEngine.this) {
                mrzOffsetX = 0;
                frameQueue.clear();
            }
            captureStarted = false;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class DetectOnFrameTask extends AsyncTask<Object, Void, FrameDetectionResult> {
        @Override
        protected FrameDetectionResult doInBackground(Object... params) {

            // A frame started after the engine finished only releases its in-flight slot.
            if (finished){
                synchronized (DetectionDocumentEngine.this) {
                    mrzOffsetX--;
                }
                cancel(true);
                return null;
            }
            android.os.Process.setThreadPriority(-9);

            // While the capture task is busy, the frame is not detected and null is returned, so
            // nothing is queued for it.
            if (!imageTaskBusy) {
                return runFrameDetection((ImageFrame) params[0]);
            }else{
                return null;
            }
        }

        @Override
        protected void onPostExecute(FrameDetectionResult frameDetectionResult) {
            if (frameDetectionResult != null) {
                enqueueDetectionResult(frameDetectionResult);
                handleDetectionResult(frameDetectionResult);
            }
        }
    }

    /**
     * Stores a copy of the result as an ImageFrame. The mirrored flag is set from
     * isDocumentAccepted and the flipped flag from the result; getBestFrame, isDeviceStill and
     * resizeFrameQueue all depend on these two flags. The focus level is carried over so
     * getBestFrame can rank frames.
     */
    private synchronized void enqueueDetectionResult(FrameDetectionResult frameDetectionResult) {
        ImageFrame image = new ImageFrame();
        image.setMirrored(isDocumentAccepted(frameDetectionResult));
        image.setFocusLevel(frameDetectionResult.getFocusLevel());
        LOG.debug("Focus level onPostExecute: " + frameDetectionResult.getFocusLevel());
        image.setData(frameDetectionResult.getData(), frameDetectionResult.getWidth(), frameDetectionResult.getHeight());
        image.setFlipped(frameDetectionResult.isFlipped());
        image.setSource(UUID.randomUUID().toString());
        image.setPreview(frameDetectionResult.isPreview());

        frameQueue.add(image);
        LOG.debug("Adding new frame to the queue. totalFrames = " + frameQueue.size());
    }
}
