/*
 * Searches camera frames for a PDF417 barcode within a time limit. onFrame lets one frame at a
 * time onto a background handler thread. That thread checks focus, flips and crops the frame to
 * the scan area and passes it to PDF417Decoder. The countdown started by either initialize
 * overload bounds the search. A decoded code and the timer's end both set mrzOffsetX to -1, drop
 * queued tasks and stop the timer, then report PDF417_DETECTED or PDF417_TIMEOUT to the status
 * listener.
 */
package com.renrolia.norsavio.api.detection.engines.document;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.detection.PDF417Decoder;
import com.renrolia.norsavio.api.detection.engines.ApiEngine;
import com.renrolia.norsavio.api.detection.engines.Status;
import com.renrolia.norsavio.api.detection.pojo.BaseDetectionResult;
import com.renrolia.norsavio.api.detection.pojo.ImageFrame;
import com.renrolia.norsavio.api.detection.pojo.DocumentDetectionEvent;
import com.renrolia.norsavio.api.event.DocumentDetectedEvent;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.Size;
import com.renrolia.norsavio.utils.BoundedQueue;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Rect;

public class DetectionPDF417Engine extends DetectionEngine {

    private static final Logger logger = LoggerFactory.getLogger(DetectionPDF417Engine.class);
    private final PDF417Decoder decoder;
    /**
     * Length of the search in seconds; it only takes effect when the countdown is first created.
     */
    private int timeoutSeconds;
    /**
     * Created with room for 25 frames by initialize(side, type) and emptied on ON_PAUSE.
     */
    private BoundedQueue<ImageFrame> frameQueue;
    private final Handler handler;
    /**
     * Only reported through isRunning; pauseEngine, stopEngine and finishEngine all set it to
     * false.
     */
    private boolean running = true;
    /**
     * Created on the first startCountdown call and reused afterwards.
     */
    private CountDownTimer countDownTimer;

    /**
     * The handler thread runs frame tasks and the posted timeout one at a time, in the order they
     * were posted.
     */
    public DetectionPDF417Engine(int timeoutSeconds) {
        super(NorsaVioAPI.getInstance().getContext());
        this.decoder = new PDF417Decoder();
        this.timeoutSeconds = timeoutSeconds;

        HandlerThread handlerThread = new HandlerThread("DetectionPDF417EngineHandler");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * The crop rect comes from getCropRect and has its axes swapped in landscape. The returned Mat
     * is an OpenCV view onto decodedImage's pixels, not a copy.
     */
    private Mat cropToScanArea(Mat decodedImage) {
        Rect crop = getCropRect();

        if (landscapeMode) {
            crop = transposeRect(crop);
        }

        // If crop rect is out of bounds, ignore it and just scan the entire mat
        if ((crop.x < 0) || (crop.width < 0) || ((crop.x + crop.width) > decodedImage.cols())
                || (crop.y < 0) || (crop.height < 0) || ((crop.y + crop.height) > decodedImage.rows())) {
            return decodedImage;
        }

        return new Mat(decodedImage, crop);
    }

    @Override
    public void initialize() {
        startScanning();
    }

    private void startScanning() {
        startCountdown(timeoutSeconds);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void finishEngine() {
        this.running = false;
    }

    /**
     * mrzOffsetX is raised when posting and lowered inside the task. After a result or timeout it is set
     * to -1, and it stays nonzero even once a running task lowers it to -2, so no later frames are
     * posted.
     */
    @Override
    public void onFrame(final byte[] data, final int width, final int height, final int rotation, Size size) {
        if (mrzOffsetX == 0) { // Only process new frame if not already processing one
            mrzOffsetX++;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // cropMode is set on the handler thread, just before flipFrame reads it in the
                    // same task.
                    cropMode = rotation;

                    // This decode serves only the focus check; scanFrameForPdf417 decodes the same
                    // data again.
                    Mat decodedImage = decodeFrame(data, width, height);
                    double focusLevel = getFocusLevel(decodedImage, true);
                    decodedImage.release();

                    if (isFocusSufficient(focusLevel)) {
                        scanFrameForPdf417(data, width, height);
                    }
                    mrzOffsetX--;
                }
            });
        }
    }

    /**
     * Does nothing before initialize(side, type) has created the queue.
     */
    private void clearQueue() {
        if (frameQueue != null) {
            frameQueue.clear();
        }
    }

    @Override
    public void onLifecycleEvent(ApiEngine.LifeCycleEvent event) {
        switch (event) {
            case ON_DESTROY:
                releaseTimer();
                handler.getLooper().quit();
                break;
            case ON_PAUSE:
                clearQueue();
                break;
            case ON_STOP:
                releaseTimer();
                break;
            default:
                break;
        }
    }

    @Override
    public void pauseEngine() {
        this.running = false;
    }

    @Override
    public void startEngine() {
        this.running = true;
    }

    @Override
    public void stopEngine() {
        this.running = false;
    }

    private void releaseTimer() {
        cancelCountdown();
    }

    /**
     * Only cancels the timer; onFrame keeps admitting frames.
     */
    public void stop() {
        releaseTimer();
    }

    private void scanFrameForPdf417(byte[] data, int width, int height) {

        // Landscape mode is switched on here but never switched off in this class.
        if (NorsaVioAPI.getInstance().getFixedMode().equals(NorsaVioAPI.FixedMode.LANDSCAPE)) {
            landscapeMode = true;
        }

        Mat decodedImage = decodeFrame(data, width, height);
        // The flip comes before cropping, so the crop rect is applied to the flipped frame.
        flipFrame(decodedImage);
        Mat decodedImageCropped = cropToScanArea(decodedImage);

        String result;
        Log.d("PDF417", "READING PDF417");
        result = decoder.readPDF417(decodedImageCropped, documentType);
        boolean isResultPresent = result != null && !result.isEmpty();

        if (isResultPresent) {
            handleDecodedCode(result);
        } else {
            statusListener.onFeedbackEvent(DocumentEvent.PDF417_STILL_LOOKING, null);
        }

        decodedImage.release();
        decodedImageCropped.release();
    }

    private void flipFrame(Mat decodedImage) {
        // Core.flip with -1 mirrors both axes, a 180 degree turn, and is applied only for
        // rotations 180 and 270.
        boolean rotate = cropMode == 180 || cropMode == 270;

        if (!rotate) {
            return;
        }
        Core.flip(decodedImage, decodedImage, -1);
    }

    private Rect transposeRect(Rect rect) {
        Rect transposedRect = new Rect();
        transposedRect.x = rect.y;
        transposedRect.y = rect.x;
        transposedRect.width = rect.height;
        transposedRect.height = rect.width;
        return transposedRect;
    }

    @Override
    public void initialize(NorsaVioDocumentSide documentSide, NorsaVioDocumentType documentType) {
        this.documentType = documentType;
        frameQueue = new BoundedQueue<ImageFrame>(25);
        startScanning();
    }

    private void handleDecodedCode(String decodedCode) {
        // Runs inside a frame task on the handler thread. If onFinish has already posted
        // handleTimeout, removeCallbacksAndMessages discards it, so a timeout queued behind this
        // task is not also reported.
        Log.d("PDF417", "RESULT: " + decodedCode);
        cancelCountdown();
        mrzOffsetX = -1;
        handler.removeCallbacksAndMessages(null);
        releaseTimer();

        DocumentDetectedEvent event = new DocumentDetectedEvent();
        event.setSpecialCodeContent(decodedCode);
        event.setDocumentWithSpecialCode(true);
        // RESULT_OK is used here and on timeout alike; the Status value tells the two outcomes
        // apart.
        event.setResult(Activity.RESULT_OK);

        BaseDetectionResult documentDetectionEvent = new DocumentDetectionEvent();
        documentDetectionEvent.setEvent(event);

        statusListener.onStatus(Status.PDF417_DETECTED, documentDetectionEvent);
        statusListener.onFeedbackEvent(DocumentEvent.PDF417_DETECTED, null);
    }

    /**
     * Posted from the countdown callback and run on the handler thread. Same shutdown as
     * handleDecodedCode but with no code content.
     */
    private void handleTimeout() {
        mrzOffsetX = -1;
        handler.removeCallbacksAndMessages(null);
        releaseTimer();

        DocumentDetectedEvent event = new DocumentDetectedEvent();
        event.setResult(Activity.RESULT_OK);
        event.setDocumentWithSpecialCode(true);

        BaseDetectionResult documentDetectionEvent = new DocumentDetectionEvent();
        documentDetectionEvent.setEvent(event);

        statusListener.onStatus(Status.PDF417_TIMEOUT, documentDetectionEvent);
        statusListener.onFeedbackEvent(DocumentEvent.PDF417_TIMEOUT, null);
    }

    /**
     * The timer is built only once, with the first delay; later calls restart that same timer, so
     * a different delaySeconds has no effect. Example: 30 seconds gives a 30000 ms timer ticking
     * every 1000 ms.
     */
    private void startCountdown(int delaySeconds) {

        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(1000L * delaySeconds, 1000L) {
                @Override
                public void onFinish() {
                    logger.debug("countdown::onFinish");
                    // onFinish runs on the thread that created the timer; posting moves the
                    // timeout onto the handler thread, in order with the frame tasks.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handleTimeout();
                        }
                    });
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    logger.debug(String.format("countdown::onTick: %s", millisUntilFinished));
                }
            };
        }

        countDownTimer.start();
    }

    private void cancelCountdown() {
        // Does nothing when no countdown was ever started.
        if (countDownTimer == null) {
            return;
        }

        countDownTimer.cancel();
    }

    @Override
    public void setEngineListener(ApiEngine.EngineListener engineListener) {

    }
}
