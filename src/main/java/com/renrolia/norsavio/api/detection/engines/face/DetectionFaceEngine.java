/*
 * Turns camera preview frames into a single face capture. onFrame admits at most one frame at a
 * time, and only after a one-second focus delay and while the accelerometer reports the device as
 * still. Each admitted frame goes to a background DetectOnFrameTask that runs the face model. The
 * result comes back on the main thread, where valid detections are queued and feedback is
 * dispatched. Once the queue holds half its limit, the frame with the highest focus level is
 * mirrored, saved and reported as FINISH_SUCCESS. The inherited counters pendingFrames and
 * focusPending tie these steps together, and initialize must run before frames or a resume event
 * arrive.
 */
package com.renrolia.norsavio.api.detection.engines.face;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.detection.CameraAdjustMode;
import com.renrolia.norsavio.api.detection.NorsaVioDetectionEngineHelper;
import com.renrolia.norsavio.api.detection.engines.ApiEngine;
import com.renrolia.norsavio.api.detection.engines.Status;
import com.renrolia.norsavio.api.detection.pojo.ImageFrame;
import com.renrolia.norsavio.api.detection.pojo.face.NorsaVioFaceDetectionFeedbackData;
import com.renrolia.norsavio.api.detection.pojo.face.FaceDetectionResult;
import com.renrolia.norsavio.api.detection.pojo.face.FaceDetectionOutput;
import com.renrolia.norsavio.api.event.FaceDetectedEvent;
import com.renrolia.norsavio.api.managers.EnginesManager;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.Size;
import com.renrolia.norsavio.utils.BoundedQueue;

import java.io.File;
import java.util.UUID;

import org.opencv.core.Mat;

public class DetectionFaceEngine extends FaceDetectionEngine implements SensorEventListener {

    private static final Logger logger = LoggerFactory.getLogger(DetectionFaceEngine.class);
    /**
     * Limit on the absolute smoothed change in acceleration magnitude above which the device
     * counts as moving.
     */
    private static final Double MOVEMENT_THRESHOLD = 0.01;

    double accelX, accelY, accelZ;
    /**
     * These start at standard gravity, so the first reading on a resting device gives a delta near
     * zero rather than about 9.8.
     */
    private double magnitude = 9.80665f;
    private double previousMagnitude = 9.80665f;
    /**
     * Written by onSensorChanged and read by onFrame to drop frames while moving; it starts true,
     * so frames can pass before the first sensor event.
     */
    private boolean deviceStill = true;
    /**
     * Set when the first frame after initialize arrives; onFrame discards frames for 1000 ms after
     * it.
     */
    private long lastFocusTime = 0;
    private boolean initialized;
    private boolean stopped;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * Holds valid detections only; initialize replaces it with a fresh queue of limit 8, and that
     * limit sets the finish threshold through getMinFrameCount.
     */
    private BoundedQueue<FaceDetectionResult> frameQueue = new BoundedQueue<>(8);
    private double smoothedDelta;
    /**
     * Starts at construction time, so throttled error feedback stays suppressed for the first 2000
     * ms after the engine is created.
     */
    private long lastFeedbackTime = System.currentTimeMillis();

    /**
     * Runs detection off the main thread and hands the result back to it; one instance is created
     * for each admitted frame.
     */
    @SuppressLint("StaticFieldLeak")
    private class DetectOnFrameTask extends AsyncTask<Object, Void, FaceDetectionResult> {
        @Override
        protected FaceDetectionResult doInBackground(Object... params) {

            ImageFrame imageFrame = (ImageFrame) params[0];

            // After cancel(true), AsyncTask calls onCancelled instead of onPostExecute, so the
            // in-flight slot has to be released here.
            if (stopped) {
                pendingFrames--;
                cancel(true);
                return null;
            }
            // A negative value raises this worker thread's priority so detection keeps pace with
            // the preview.
            android.os.Process.setThreadPriority(-9);
            return processFrame(imageFrame);
        }

        @Override
        protected void onPostExecute(FaceDetectionResult result) {
            // Released on the main thread, before feedback may reset the counter.
            pendingFrames--;
            // Results that arrive after stop are neither queued nor reported.
            if (!stopped) {
                if (result != null) {
                    if (isDetectionValid(result)) {
                        frameQueue.add(result);
                        debugLog("Adding new frame to the queue. totalFrames = " + frameQueue.size());
                    } else {
                        debugLog("Rejected frame!");
                    }
                }
                // always send feedback, success or error
                dispatchFeedback(result);
            } else {
                cancel(true);
            }
        }
    }

    /**
     * With the queue limit of 8 this is 4.0: finishing needs four valid frames, and
     * computeProgress divides by this value.
     */
    private float getMinFrameCount() {
        return frameQueue.getLimit() * 0.5f;
    }

    public DetectionFaceEngine() {
        super(NorsaVioAPI.getInstance().getContext());
    }

    /**
     * Consumes the first admitted frame after initialize without running detection; it only starts
     * the focus delay and releases the slot that onFrame took.
     */
    private void onFocusSettled() {
        lastFocusTime = System.currentTimeMillis();
        focusPending = false;
        pendingFrames--;
    }

    /**
     * Also clears the queue, so valid frames collected before a pause don't count after resume.
     */
    private void stopSensors() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, accelerometer);
        }
        if (frameQueue != null) {
            frameQueue.clear();
        }
    }

    /**
     * Needs sensorManager and accelerometer, which initialize sets.
     */
    private void startSensors() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
    }

    private void markStopped() {
        stopped = true;
    }

    /**
     * The overrides below have empty bodies; the engine is driven by initialize, onFrame,
     * onLifecycleEvent and finishEngine instead.
     */
    @Override
    public void setEngineListener(final ApiEngine.EngineListener engineListener) {
    }

    @Override
    public void setLandscapeMode(boolean enablePortrait) {

    }

    @Override
    public void startEngine() {

    }

    @Override
    public void stopEngine() {

    }

    @Override
    public void pauseEngine() {

    }

    /**
     * Picks the queued frame with the strictly highest focus level. Because the search starts at
     * 0, frames with a focus level of 0 or less are never chosen, and null comes back when no
     * frame qualifies. Example: levels 3.1, 5.4, 5.4 pick the first 5.4 frame.
     */
    private FaceDetectionResult findBestFrame() {

        FaceDetectionResult bestFrame = null;
        double maxFocus = 0d;
        for (int i = 0; i < frameQueue.size(); i++) {
            final FaceDetectionResult frame = frameQueue.get(i);
            if (frame.getFocusLevel() > maxFocus) {
                bestFrame = frame;
                maxFocus = frame.getFocusLevel();
            }
        }
        return bestFrame;
    }

    /**
     * Stops the engine and reports success only when a best frame exists. Either way the slot
     * counter is reset and the queue emptied, so with no qualifying frame, collection starts over
     * from zero.
     */
    private void finishWithBestFrame() {

        final FaceDetectionResult faceDetectionResult = findBestFrame();

        if (faceDetectionResult != null) {
            stopped = true;
            faceDetectionResult.setQuality(100);
            final FaceDetectionOutput output = buildFinishResult(faceDetectionResult);
            statusListener.onStatus(Status.FINISH_SUCCESS, output);
        }
        pendingFrames = 0;
        frameQueue.clear();
    }

    /**
     * Reports FINISH_FAILED with an empty output and sets stopped so later frames are skipped.
     */
    @Override
    public void finishEngine() {
        final FaceDetectionOutput result = new FaceDetectionOutput();
        stopped = true;
        statusListener.onStatus(Status.FINISH_FAILED, result);
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    /**
     * Resets state for a new capture: focusPending makes the next frame start the focus delay. The
     * sensor service and default accelerometer are looked up here, but listening only begins on
     * ON_RESUME.
     */
    @Override
    public void initialize() {

        frameQueue.clear();
        stopped = false;
        focusPending = true;
        initialized = true;
        lastFocusTime = 0;
        frameQueue = new BoundedQueue<>(8);
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public void onLifecycleEvent(ApiEngine.LifeCycleEvent event) {
        // ON_STOP only sets the stopped flag; sensors are unregistered on ON_PAUSE.
        switch (event) {
            case ON_PAUSE:
                stopSensors();
                break;
            case ON_RESUME:
                startSensors();
                break;
            case ON_STOP:
                markStopped();
                break;
            case ON_DESTROY:
                releaseResources();
                break;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelX = event.values[0];
            accelY = event.values[1];
            accelZ = event.values[2];

            previousMagnitude = magnitude;
            magnitude = Math.sqrt(Math.pow(accelX, 2) + Math.pow(accelY, 2) + Math.pow(accelZ, 2));

            double delta = magnitude - previousMagnitude;
            // Leaky accumulation of magnitude changes: each event keeps 90% of the old sum and
            // adds the new delta. Example: after a jolt leaves smoothedDelta at 0.1, readings with
            // delta 0 need 22 events (0.1·0.9^22 ≈ 0.0098) before the device counts as still
            // again.
            smoothedDelta = 0.9 * smoothedDelta + delta;
            deviceStill = !(Math.abs(smoothedDelta) > MOVEMENT_THRESHOLD);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Gatekeeper for each preview frame. The checks run in this order, and every early return
     * after the increment gives the slot back, so pendingFrames returns to 0.
     */
    @Override
    public void onFrame(byte[] data, int width, int height, int orientation, Size viewSize) {

        if (!initialized || stopped) {
            logger.info("Engine skipped, waiting for initialize");
            return;
        }

        this.orientation = orientation;

        // Allows a single frame in flight; the slot is released in DetectOnFrameTask, in
        // onFocusSettled or in the early returns below.
        if (pendingFrames >= 1) {
            logger.debug("Discarding the frame, currently is other on process...");
            return;
        }
        pendingFrames++;

        // set screen size if unknown
        updateViewSize(viewSize);

        // validate focus
        if (focusPending) {
            // This frame is spent on starting the focus timer; onFocusSettled releases the slot.
            onFocusSettled();
            return;
        }

        // Example: with lastFocusTime at t, a frame at t+400 ms is dropped, and the first frame at
        // t+1000 ms or later goes on.
        if (System.currentTimeMillis() - lastFocusTime < 1000) {
            logger.debug("Discarding first frames (probably not focused)...");
            pendingFrames--;
            return;
        }

        if (!deviceStill) {
            logger.debug("Frame discarded. Device is on the move.");
            pendingFrames--;
            return;
        }

        submitFrame(data, width, height);
    }

    /**
     * Wraps the raw bytes with their dimensions and starts a background task; the slot stays taken
     * until that task posts its result or cancels.
     */
    private void submitFrame(byte[] data, int width, int height) {

        // save width and height to create mat
        ImageFrame imageFrame = new ImageFrame(data, width, height);
        new DetectOnFrameTask().execute(imageFrame);
    }

    /**
     * True once the queue holds at least getMinFrameCount frames, e.g. 4 frames for a limit of 8.
     */
    private boolean hasEnoughStableFrames() {
        float minFrames = getMinFrameCount();
        boolean isEnough = frameQueue.size() >= minFrames;

        if (isEnough) {
            debugLog("*** Stay still: totalFrames = " + frameQueue.size() + ", (queue limit: " + frameQueue.getLimit() + ")");
        }

        return isEnough;
    }

    /**
     * Only reached through saveDebugFrame in debug mode, when debugStorage exists; the converted
     * Mat is released after saving.
     */
    private void saveNotDetectedFrame(ImageFrame imageFrame) {
        logger.debug("Save not detected frame to NorsaVio pictures folder");
        Mat convertedFrame = toMat(imageFrame.getData(), imageFrame.getWidth(), imageFrame.getHeight());
        debugStorage.saveImage(scanId, "not_detected_face" + UUID.randomUUID().toString(), convertedFrame);
        convertedFrame.release();
    }

    /**
     * Runs on the background thread. Result code 0 gets a focus level measured by the face model,
     * and code 1 means a face was found but is not centred. Anything else, including a null
     * result, counts as not detected and may be saved for debugging. Both failure branches
     * increment discardedFrames.
     */
    private FaceDetectionResult processFrame(ImageFrame imageFrame) {
        long initDetection = System.currentTimeMillis();
        FaceDetectionResult lastResult = runDetection(imageFrame);
        logger.debug("Time - Detection: " + (System.currentTimeMillis() - initDetection) + " ms.");

        if (lastResult != null && isDetectionValid(lastResult)) {
            debugLog("Face is detected");
            attachCroppedImage(lastResult, imageFrame);
        } else if (lastResult != null && lastResult.getResultCode() == 1) {
            discardedFrames++;
            debugLog("Face detected but not centered");
        } else {
            discardedFrames++;
            debugLog("Face NOT detected");
            saveDebugFrame(imageFrame);
        }

        return lastResult;
    }

    /**
     * Mirrors the face crop horizontally, writes it to face.jpg, and loads the image back from the
     * file the event reports as its preview. The feedback copies face geometry and progress from
     * the chosen frame.
     */
    private FaceDetectionOutput buildFinishResult(FaceDetectionResult faceDetectionResult) {
        FaceDetectedEvent faceResult = new FaceDetectedEvent();
        Uri imageUri = saveFaceImage(mirrorBitmap(faceDetectionResult.getFaceImage()));
        faceResult.setUri(imageUri.toString());
        faceResult.setPerformValidation(validateAfterDetection);
        faceResult.setResult(Activity.RESULT_OK);

        // load back preview image
        File file = faceResult.getFile();
        Bitmap preview = BitmapFactory.decodeFile(file.getAbsolutePath());
        faceResult.setImage(preview);

        FaceDetectionOutput output = new FaceDetectionOutput();
        NorsaVioFaceDetectionFeedbackData feedback = new NorsaVioFaceDetectionFeedbackData();
        feedback.setFaceHeight(faceDetectionResult.getFaceHeight());
        feedback.setFaceWidth(faceDetectionResult.getFaceWidth());
        feedback.setFaceX(faceDetectionResult.getFaceX());
        feedback.setFaceY(faceDetectionResult.getFaceY());
        feedback.setProgress(faceDetectionResult.getProgress());

        output.setFeedbackData(feedback);
        output.setFaceDetectedEvent(faceResult);
        return output;
    }

    /**
     * Fills in the view size only while either dimension is 0; viewHeight takes the width of
     * viewSize and viewWidth its height.
     */
    private void updateViewSize(final Size viewSize) {
        if (viewHeight == 0 || viewWidth == 0) {
            viewHeight = viewSize.getWidth();
            viewWidth = viewSize.getHeight();
        }
    }

    /**
     * Only code 0 copies the frame bytes, geometry, image and quality; other codes carry just the
     * result code, which is all dispatchFeedback uses for them.
     */
    private FaceDetectionResult convertResult(ImageFrame imageFrame, com.renrolia.norsavio.api.detection.engines.face.detector.FaceDetectionResult faceDetectionResult) {
        FaceDetectionResult result = new FaceDetectionResult();

        result.setResultCode(faceDetectionResult.getResultCode());

        if (faceDetectionResult.getResultCode() == 0) {
            result.setFrameData(imageFrame.getData());
            result.setFrameWidth(imageFrame.getWidth());
            result.setFrameHeight(imageFrame.getHeight());
            result.setFocusLevel(imageFrame.getFocusLevel());
            result.setFaceHeight(faceDetectionResult.getFaceHeight());
            result.setFaceWidth(faceDetectionResult.getFaceWidth());
            result.setFaceX(faceDetectionResult.getFaceX());
            result.setFaceY(faceDetectionResult.getFaceY());
            result.setFaceImage(faceDetectionResult.getFaceBitmap());
            result.setQuality(faceDetectionResult.getQuality());
        }

        return result;
    }

    private FaceDetectionResult runDetection(ImageFrame imageFrame) {
        // The files path is set again before each detection, as in the constructor.
        faceModel.setFilesPath(NorsaVioAPI.getInstance().getUserDataDirectoryPath("face-detector"));

        // Centred padding is used when an unattended video engine is registered; otherwise the
        // alignment is top-left.
        CameraAdjustMode paddingMode = CameraAdjustMode.CENTERED_TOP_LEFT;
        if (EnginesManager.getInstance().getUnattendedVideoEngine() != null)  {
            paddingMode = CameraAdjustMode.CENTERED_CENTER;
        }

        com.renrolia.norsavio.api.detection.engines.face.detector.FaceDetectionResult result = faceModel.detectFace(imageFrame, orientation,
                computeCropRect(), viewHeight, viewWidth, NorsaVioDetectionEngineHelper.enableQA,
                NorsaVioDetectionEngineHelper.checkFacialMask, NorsaVioDetectionEngineHelper.checkFacialPosition,
                NorsaVioDetectionEngineHelper.checkFacialLightness, NorsaVioDetectionEngineHelper.checkFacialFocusLevel,
                paddingMode);

        // Quality is clamped to at most 100 when a face bitmap was produced.
        if (result.getFaceBitmap() != null) {
            if (result.getQuality() > 100) {
                result.setQuality(100);
            }
        }

        return convertResult(imageFrame, result);
    }

    private void saveDebugFrame(ImageFrame imageFrame) {
        if (NorsaVioAPI.getInstance().isDebugMode()) {
            saveNotDetectedFrame(imageFrame);
        }
    }

    /**
     * Chooses the event from the result code. Code 0 reports progress plus either FACE_DETECTED
     * followed by finishing, or DETECTING_FACE. Code 1 reports FACE_NOT_CENTERED at once. All
     * other codes go through the 2-second throttle.
     */
    private void dispatchFeedback(FaceDetectionResult faceDetectionResult) {
        NorsaVioFaceDetectionFeedbackData feedback = buildFeedbackData(faceDetectionResult);

        if (faceDetectionResult != null && faceDetectionResult.getResultCode() == 0) {
            // Example: two queued frames give progress 2 / 4.0 · 100 = 50.
            feedback.setProgress(computeProgress());
            if (hasEnoughStableFrames()) {
                logger.info("Feedback: Hold on");
                statusListener.onFeedbackEvent(FaceEvent.FACE_DETECTED, feedback);
                finishWithBestFrame();
            } else {
                debugLog("Feedback: Detected but not enough");
                statusListener.onFeedbackEvent(FaceEvent.DETECTING_FACE, feedback);
            }
        } else if (faceDetectionResult != null && faceDetectionResult.getResultCode() == 1) {
            statusListener.onFeedbackEvent(FaceEvent.FACE_NOT_CENTERED, feedback);
        } else {
            FaceEvent faceEvent = toFaceEvent(faceDetectionResult);
            sendFeedbackThrottled(feedback, faceEvent);
        }
    }

    /**
     * Passes at most one event per 2000 ms; events inside the window are dropped, not delayed.
     */
    private void sendFeedbackThrottled(NorsaVioFaceDetectionFeedbackData feedback, FaceEvent event) {
        if ((System.currentTimeMillis() - lastFeedbackTime) > 2000) {
            lastFeedbackTime = System.currentTimeMillis();
            Log.d("ControlFeedback", "Accept feedback");
            statusListener.onFeedbackEvent(event, feedback);
        } else {
            Log.d("ControlFeedback", "Reject feedback");
        }
    }

    /**
     * Codes without a case fall back to FACE_NOT_DETECTED.
     */
    private FaceEvent toFaceEvent(FaceDetectionResult faceDetectionResult) {
        switch (faceDetectionResult.getResultCode()) {
            case 0:
                return FaceEvent.FACE_DETECTED;
            case -17:
                return FaceEvent.TOO_FAR;
            case -18:
                return FaceEvent.TOO_DARK;
            case -19:
                return FaceEvent.TOO_BLURRED;
            case -21:
                return FaceEvent.OUT_OF_OVERLAY_BOUNDS;
            case -22:
                return FaceEvent.OVEREXPOSED_IMAGE;
            case -27:
                return FaceEvent.MOUTH_OCCLUSION;
            default:
                return FaceEvent.FACE_NOT_DETECTED;
        }
    }

    private int computeProgress() {
        // Reaches 100 when the queue holds the finish count; e.g. 3 frames give (int)(0.75·100) =
        // 75.
        return (int) ((frameQueue.size() / getMinFrameCount()) * 100);
    }

    private Bitmap mirrorBitmap(Bitmap sourceBitmap) {
        Matrix matrix = new Matrix();
        // preScale(-1, 1) negates x, so the result is a left-right mirror image of the same size.
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, false);
    }

    private void debugLog(String message) {
        if (NorsaVioAPI.getInstance().isDebugMode()) {
            logger.debug(message);
        }
    }

    private void attachCroppedImage(FaceDetectionResult lastResult, ImageFrame imageFrame) {
        // Replaces the frame's focus level with the face model's measurement; findBestFrame ranks
        // queued frames by this value.
        lastResult.setFocusLevel(faceModel.getFocusLevel(imageFrame, true));
    }

    private void releaseResources() {
        //do nothing for the moment
    }
}
