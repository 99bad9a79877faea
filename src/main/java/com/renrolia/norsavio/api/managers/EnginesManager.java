/*
 * Coordinates the capture engines of a scan session as one shared instance. Engines are registered
 * by EngineType in a synchronized map. start or startFace reads the chosen Flow, prepares the
 * camera and chains the matching engines through Coordinator, with finish callbacks that remove
 * engines again. Camera frames arrive through a listener from createFrameListener, are turned into
 * an orientation and are pushed to each registered document or face detection engine, together
 * with the current detection track's bounds. The track calls back into onResume, onPause and
 * onDestroy, and for face liveness a Handler times a video recording from start to finish report.
 */
package com.renrolia.norsavio.api.managers;

import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.camera.CameraController;
import com.renrolia.norsavio.api.detection.DetectionFeedback;
import com.renrolia.norsavio.api.detection.FaceDetectionFeedback;
import com.renrolia.norsavio.api.detection.NorsaVioFaceDetectionFeedbackState;
import com.renrolia.norsavio.api.detection.detectionTrack.NorsaVioDetectionTrack;
import com.renrolia.norsavio.api.detection.detectionTrack.NorsaVioDocumentDetectionTrack;
import com.renrolia.norsavio.api.detection.detectionTrack.NorsaVioFaceDetectionTrack;
import com.renrolia.norsavio.api.detection.detectionTrack.TrackLifecycleListener;
import com.renrolia.norsavio.api.detection.engines.ApiEngine;
import com.renrolia.norsavio.api.detection.engines.Status;
import com.renrolia.norsavio.api.detection.engines.document.DetectionEngine;
import com.renrolia.norsavio.api.detection.engines.face.DetectionFaceEngine;
import com.renrolia.norsavio.api.detection.pojo.face.NorsaVioFaceDetectionFeedbackData;
import com.renrolia.norsavio.api.face.VideoFeedback;
import com.renrolia.norsavio.api.face.acquisitor.FaceAcquisitor;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.Size;
import com.renrolia.norsavio.utils.ClassUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * addDetectionTrack registers this class as the track's TrackLifecycleListener, so the track's
 * lifecycle drives the camera and the engines.
 */
public final class EnginesManager implements TrackLifecycleListener {
    private final static Logger logger = LoggerFactory.getLogger(EnginesManager.class);
    private static final String TAG = EnginesManager.class.getSimpleName();
    /**
     * Created lazily by getInstance; every caller shares this one manager with its engine map,
     * camera and flow state.
     */
    private static EnginesManager instance;
    /**
     * Keyed by EngineType, so adding a second engine of the same type replaces the first. Removals
     * from finish callbacks and the copy taken in the frame listener both go through the map's
     * lock.
     */
    private final Map<EngineType, ApiEngine> engines = Collections.synchronizedMap(new HashMap<>());
    /**
     * new Handler() binds to the Looper of the thread that builds the singleton; every recording
     * start and stop delay is posted here.
     */
    Handler handler = new Handler();
    /**
     * Created by notifyVideoStarted and filled again by notifyVideoFinished, so a finish report
     * needs a preceding start report.
     */
    NorsaVioFaceDetectionFeedbackData faceFeedbackData;
    private NorsaVioDetectionTrack detectionTrack;
    /**
     * Besides choosing the flow in start and startFace, this also picks the rotation mapping in
     * the frame listener and is checked in the unattended branches.
     */
    private Flow engineFlow;
    private DetectionFeedback detectionFeedback;
    private VideoFeedback videoFeedback;
    private CameraController cameraComponent;
    /**
     * True while frames are treated as landscape, meaning orientation 90 or 270. The frame
     * listener flips it and reports each change; setFixedMode and start reset it from the fixed
     * mode.
     */
    private boolean landscapeMode;
    /**
     * Guards startLivenessRecording so a second success cannot schedule a second recording; only
     * stopLivenessRecording clears it.
     */
    private boolean videoRecording;
    /**
     * Path of the liveness output file, set on face liveness success and cleared when video
     * capture fails to start.
     */
    private String videoPath;
    private String otpNumber;
    /**
     * NONE lets toOrientation follow the camera rotation; any other mode makes it return that
     * mode's value.
     */
    private NorsaVioAPI.FixedMode fixedMode = NorsaVioAPI.FixedMode.NONE;

    private EnginesManager() {
    }

    public static EnginesManager getInstance() {
        if (instance == null)
            instance = new EnginesManager();
        return instance;
    }

    public void addCameraComponent(CameraController component) {
        this.cameraComponent = component;
    }

    /**
     * Registers this manager as the track's lifecycle listener. With a document track argument,
     * Java picks this overload over the general one further down; both do the same work.
     */
    public void addDetectionTrack(NorsaVioDocumentDetectionTrack detectionTrack) {
        this.detectionTrack = detectionTrack;
        this.detectionTrack.setListener(this);
    }

    public void addEngine(EngineType type, ApiEngine engine) {
        Log.d(TAG, "Adding new engine. Type = " + type.name());
        this.engines.put(type, engine);
    }

    /**
     * Removing the entry stops lifecycle events from reaching the recorder, and it makes
     * scheduleRecordingStop take its other branches.
     */
    public void finishVideoRecoderEngine() {
        engines.remove(EngineType.VIDEO_RECORDER_ENGINE);
    }

    public Flow getEngineFlow() {
        return this.engineFlow;
    }

    public Map<EngineType, ApiEngine> getEngines() {
        return engines;
    }

    public NorsaVioAPI.FixedMode getFixedMode() {
        return this.fixedMode;
    }

    public String getOTPNumber() {
        if (otpNumber != null) {
            return otpNumber;
        }
        return null;
    }

    /**
     * Returns the first registered engine that the ClassUtils check accepts, in the map's
     * unordered iteration, or null. Several methods use a non-null result to skip a camera start,
     * stop or capture.
     */
    public ApiEngine getUnattendedVideoEngine() {
        for (ApiEngine apiEngine : engines.values()) {
            if (ClassUtils.isUnattendedVideo(apiEngine)) {
                return apiEngine;
            }
        }
        return null;
    }

    /**
     * Stops the Coordinator's countdown and clears queued recording posts, then forwards
     * ON_DESTROY to every engine; the engines stay in the map.
     */
    @Override
    public void onDestroy() {
        Coordinator.getInstance().cancelCountDownTimer();
        // Pending liveness start and stop posts would act on a dead recording.
        handler.removeCallbacksAndMessages(videoFinishedTask);
        // Also drops direct posts of videoFinishedTask itself, such as the 500 ms one from
        // scheduleRecordingStop, which carry no token and so survive the call above.
        handler.removeCallbacks(videoFinishedTask);
        for (ApiEngine engine : engines.values())
            engine.onLifecycleEvent(ApiEngine.LifeCycleEvent.ON_DESTROY);
    }

    /**
     * Any recording in progress is stopped first, or, when an unattended engine applies, scheduled
     * to stop. The camera is stopped after that, and the engines then receive ON_PAUSE.
     */
    @Override
    public void onPause() {
        if (cameraComponent != null) {
            if (videoRecording) {
                // false asks for an immediate stop unless the unattended branch applies, which
                // still waits 8500 ms.
                scheduleRecordingStop(false);
            }
            cameraComponent.stop();
        }

        for (ApiEngine engine : engines.values())
            engine.onLifecycleEvent(ApiEngine.LifeCycleEvent.ON_PAUSE);
    }

    /**
     * Restarts the camera and forces focus on the track's middle point. A camera with no track
     * throws after the camera has already been started.
     */
    @Override
    public void onResume() {


        if (cameraComponent != null) {
            cameraComponent.start();

            if (detectionTrack == null)
                throw new IllegalArgumentException("You must set a detection track, please review it!");

            Pair<Float, Float> trackMiddlePoint = detectionTrack.getTrackMiddlePoint();
            cameraComponent.setForceFocusArea(trackMiddlePoint.first, trackMiddlePoint.second, false);
        }

        for (ApiEngine engine : engines.values())
            engine.onLifecycleEvent(ApiEngine.LifeCycleEvent.ON_RESUME);
    }

    /**
     * Pushes one frame to one engine, configuring it from the current track first. An engine that
     * is neither a document nor a face detection engine gets nothing, and a track of the wrong
     * kind only logs a warning.
     */
    public void sendDataToDetectionEngine(ApiEngine engine, byte[] rawFrameBytes, int width, int height, int orientation, Size previewSize) {
        if (engine instanceof DetectionEngine) {
            if (detectionTrack instanceof NorsaVioDocumentDetectionTrack) {
                DetectionEngine detectionEngine = (DetectionEngine) engine;
                NorsaVioDocumentDetectionTrack documentTrack = (NorsaVioDocumentDetectionTrack) detectionTrack;

                // Landscape flag, view size and bounds are set on every frame, so changes from the
                // frame listener or the track reach the engine before it processes the frame.
                detectionEngine.setLandscapeMode(landscapeMode);
                detectionEngine.setViewSize(documentTrack.getViewHeight(), documentTrack.getViewWidth());
                detectionEngine.setDocumentBounds(documentTrack.getDocumentBounds());
                detectionEngine.setMrzBounds(documentTrack.getMrzBounds());
                detectionEngine.onFrame(rawFrameBytes, width, height, orientation, previewSize);
                Log.d(TAG, "Frame sent to " + EngineType.DOCUMENT_ENGINE.name());
            } else {
                Log.w(TAG, "Frame cannot sent to " + EngineType.DOCUMENT_ENGINE.name());
            }
        } else if (engine instanceof DetectionFaceEngine) {
            // This reads the API's fixed mode, not this manager's field. Unless it is LANDSCAPE,
            // the incoming orientation is discarded, since invertRotation(-90) always returns 90.
            if (!NorsaVioAPI.getInstance().getFixedMode().equals(NorsaVioAPI.FixedMode.LANDSCAPE)) {
                orientation = invertRotation(-90);
            }

            DetectionFaceEngine detectionEngine = (DetectionFaceEngine) engine;
            NorsaVioDetectionTrack plainTrack = detectionTrack;
            if (plainTrack instanceof NorsaVioFaceDetectionTrack) {
                NorsaVioFaceDetectionTrack faceTrack = (NorsaVioFaceDetectionTrack) detectionTrack;
                detectionEngine.setViewSize(faceTrack.getViewHeight(), faceTrack.getViewWidth());
                detectionEngine.setFaceBounds(faceTrack.getFaceBounds());
                detectionEngine.onFrame(rawFrameBytes, width, height, orientation, previewSize);
                Log.d(TAG, "Frame sent to " + EngineType.FACE_DEFAULT.name());
            } else {
                Log.w(TAG, "Frame cannot sent to " + EngineType.FACE_DEFAULT.name());
            }
        }
    }

    public void setDetectionFeedbackListener(DetectionFeedback listener) {
        this.detectionFeedback = listener;
    }

    public void setEnginesFlow(Flow engineFlow) {
        this.engineFlow = engineFlow;
    }

    /**
     * Sets landscapeMode from the mode; start later recomputes it from the API's fixed mode.
     */
    public void setFixedMode(NorsaVioAPI.FixedMode mode) {
        landscapeMode = mode == NorsaVioAPI.FixedMode.LANDSCAPE;
        fixedMode = mode;

        // When Build.MODEL matches this model string, 180 is written into the enum constant's
        // value field, so every later toOrientation call with that mode returns 180.
        if(Build.MODEL.equalsIgnoreCase("Nexus 5X")) fixedMode.value = 180;
    }

    public void setOTPNumber(String otp) {
        this.otpNumber = otp;
    }

    public void setVideoFeedbackListener(VideoFeedback listener) {
        this.videoFeedback = listener;
    }

    /**
     * Starts a document or unattended flow, and a null track is accepted only for
     * UNATTENDED_VIDEO. Face flows and UNATTENDED_VIDEO_OTP match no case here, and a null
     * engineFlow makes the enum switch throw NullPointerException.
     */
    public void start(NorsaVioDocumentSide side, NorsaVioDocumentType documentType, String scanId) {

        if (detectionTrack == null && engineFlow != Flow.UNATTENDED_VIDEO) {
            throw new IllegalArgumentException("DetectionTrack can't be null for use this method");
        }

        // The API's fixed mode replaces the one from setFixedMode before the camera is configured
        // with it.
        fixedMode = NorsaVioAPI.getInstance().getFixedMode();
        // Runs before Coordinator.configure because it may null the camera reference that
        // configure receives.
        prepareVideoRecorder();
        Coordinator.configure(detectionFeedback, cameraComponent);
        Coordinator.EngineParams params = new Coordinator.EngineParams(side, documentType, scanId);

        switch (engineFlow) {
            case FULL_DOCUMENT:
                runDocumentFlow(params);
                break;
            case FULL_DOCUMENT_PDF:
                runPdf417Flow(params);
                break;
            case MRZ_ONLY:
                runMrzFlow(params);
                break;
            case MRZ_FORCE_CROPPED:
                runMrzForceCroppedFlow(params);
                break;
            case UNATTENDED_VIDEO:
                runUnattendedVideoFlow(params);
                break;
        }

        // Resets the landscape flag from the fixed mode. With NONE it starts as portrait until the
        // frame listener sees a 90 or 270 orientation.
        landscapeMode = fixedMode == NorsaVioAPI.FixedMode.LANDSCAPE;
    }

    /**
     * Face counterpart of start: it always needs a track, installs a fresh frame listener through
     * prepareFaceVideo and runs only FACE_DEFAULT or FACE_LIVENESS_VIDEO_HEAD; other flows do
     * nothing.
     */
    public void startFace(String scanId, int quality, File outputFile) {

        if (detectionTrack == null) {
            throw new IllegalArgumentException("DetectionTrack can't be null");
        }

        fixedMode = NorsaVioAPI.getInstance().getFixedMode();
        prepareFaceVideo();
        Coordinator.configure(detectionFeedback, cameraComponent);
        Coordinator.EngineParams params = new Coordinator.EngineParams(scanId, quality, outputFile);

        switch (engineFlow) {
            case FACE_DEFAULT:
                runFaceFlow(params);
                break;
            case FACE_LIVENESS_VIDEO_HEAD:
                runFaceLivenessFlow(params);
                break;
        }
    }

    /**
     * Drops the document engine and hands back the unattended engine cast to FaceAcquisitor. It
     * returns null when none is registered and throws ClassCastException when the engine is not
     * one.
     */
    public FaceAcquisitor startFaceDetectionUnattended() {
        engines.remove(EngineType.DOCUMENT_ENGINE);
        ApiEngine engine = getUnattendedVideoEngine();

        return (FaceAcquisitor) engine;
    }

    /**
     * Clearing engineFlow makes later frames use toOrientation. The MRZ and PDF417 entries are not
     * removed here.
     */
    public void stopVideoUnattended() {
        Log.d(TAG, "Finishing unattended video process...");

        engineFlow = null;
        logger.debug("Remove video recorder engine from manager");
        engines.remove(EngineType.VIDEO_RECORDER_ENGINE);
        engines.remove(EngineType.DOCUMENT_ENGINE);
        engines.remove(EngineType.FACE_LIVENESS_VIDEO_HEAD);
        engines.remove(EngineType.FACE_DEFAULT);
        Coordinator.getInstance().releaseParallelEngine();
    }

    /**
     * Runs the MRZ engine alone. For the three passport TD3 type constants it also calls
     * stopAt(20) and falls back to the document engine when MRZ finishes failed.
     */
    private void runMrzFlow(Coordinator.EngineParams params) {
        Coordinator coordinator = Coordinator.startWith(engines.get(EngineType.MRZ_ENGINE))
                .withParams(params);

        if (params.getDocumentType().equals(NorsaVioDocumentType.PASSPORT_TD3)
                || params.getDocumentType().equals(NorsaVioDocumentType.Passport_TD3)
                || params.getDocumentType().equals(NorsaVioDocumentType.TD3Passport)) { //passport / bigger mrz
            coordinator.stopAt(20);
            coordinator.whenIf(Status.FINISH_FAILED).continueWith(engines.get(EngineType.DOCUMENT_ENGINE))
                    .withParams(params);
        }


        // Only logs: no engine is removed and the camera is not stopped here.
        coordinator.finish(new Coordinator.FinishCallback() {
            @Override
            public void onFinish(Status finishStatus) {
                switch (finishStatus) {
                    case FINISH_SUCCESS:
                        logger.info("Finish MRZ process success");
                        break;
                    case FINISH_FAILED:
                        logger.info("Finish MRZ process failed");
                        break;
                }
            }
        });
    }

    /**
     * Chains MRZ and then document. On SEARCHING_DOCUMENT the MRZ engine leaves the map, so it
     * gets no further lifecycle events while the document step runs.
     */
    private void runMrzForceCroppedFlow(Coordinator.EngineParams params) {
        Coordinator.startWith(engines.get(EngineType.MRZ_ENGINE))
                .withParams(params)
                .continueWith(engines.get(EngineType.DOCUMENT_ENGINE))
                .withParams(params)
                .finish(new Coordinator.FinishCallback() {
                    @Override
                    public void onFinish(Status finishStatus) {
                        switch (finishStatus) {
                            case FINISH_SUCCESS:
                                logger.info("Finish MRZ process success");
                                break;
                            case FINISH_FAILED:
                                logger.info("Finish MRZ process failed");
                                break;
                            case SEARCHING_DOCUMENT: {
                                logger.info("Finish MRZ process success, now we will try to get the document");
                                engines.remove(EngineType.MRZ_ENGINE);
                            }
                            break;
                        }
                    }
                });
    }

    /**
     * PDF417 runs first and then document; the document step is given no params of its own.
     */
    private void runPdf417Flow(Coordinator.EngineParams params) {
        Coordinator.startWith(engines.get(EngineType.PDF417_ENGINE))
                .withParams(params)
                .continueWith(engines.get(EngineType.DOCUMENT_ENGINE))
                .finish(new Coordinator.FinishCallback() {
                    @Override
                    public void onFinish(Status finishStatus) {
                        // The camera is stopped on every finish status before the switch runs. A
                        // null camera is skipped.
                        if (cameraComponent != null) {
                            cameraComponent.stop();
                        }
                        switch (finishStatus) {
                            case FINISH_SUCCESS: {
                                logger.info("Finish PDF417 with document process success");
                                engines.remove(EngineType.PDF417_ENGINE);
                            }
                            break;
                            case FINISH_FAILED: {
                                logger.info("Finish PDF417 with document process failed");
                                engines.remove(EngineType.PDF417_ENGINE);
                            }
                            break;
                        }
                    }
                });
    }

    /**
     * With unattended video or a registered recorder engine, the camera reference is dropped, so
     * later null-checked camera calls in this class are skipped. Otherwise the camera gets the
     * fixed mode and starts, and a missing camera throws IllegalStateException.
     */
    private void prepareVideoRecorder() {
        if ((engineFlow == Flow.UNATTENDED_VIDEO) || engines.get(EngineType.VIDEO_RECORDER_ENGINE) != null) {
            cameraComponent = null;
        } else if (cameraComponent != null) {
            cameraComponent.removeFrameListener(createFrameListener());
            cameraComponent.setFixedMode(fixedMode);
            cameraComponent.start();
        } else
            throw new IllegalStateException();
    }

    /**
     * Makes the same choice as prepareVideoRecorder, keyed on an unattended engine instead of the
     * recorder entry, but it installs the frame listener that feeds the engines.
     */
    private void prepareFaceVideo() {
        if ((engineFlow == Flow.UNATTENDED_VIDEO) || getUnattendedVideoEngine() != null) {
            cameraComponent = null;
        } else if (cameraComponent != null) {
            cameraComponent.setFrameListener(createFrameListener());
            cameraComponent.setFixedMode(fixedMode);
            cameraComponent.start();
        } else
            throw new IllegalStateException();
    }

    private CameraController.FrameListener createFrameListener() {
        return new CameraController.FrameListener() {
            @Override
            public void onFrameCaptured(byte[] rawFrameBytes, int width, int height, int rotation) {
                // Face flows flip the sign through invertRotation, and other flows map through
                // toOrientation. For example, rotation -90 gives 90 in a face flow but 0 in a
                // document flow with fixed mode NONE.
                int orientation = engineFlow == Flow.FACE_DEFAULT ||
                        engineFlow == Flow.FACE_LIVENESS_VIDEO_HEAD ? invertRotation(rotation) : toOrientation(rotation);

                // Only a change between portrait and landscape is reported, and detectionFeedback
                // must be set before frames arrive.
                if (orientation == 90 || orientation == 270) {
                    if (!landscapeMode) {
                        landscapeMode = true;
                        detectionFeedback.onNewOrientationDetected(orientation);
                    }
                } else if (landscapeMode) {
                    landscapeMode = false;
                    detectionFeedback.onNewOrientationDetected(orientation);
                }

                // Iterates an array copy, so finish callbacks that remove engines during dispatch
                // do not disturb the loop; the preview size is read again for each engine.
                for (ApiEngine engine : engines.values().toArray(new ApiEngine[0])) {
                    Size previewSize = cameraComponent.getPreviewSize();
                    sendDataToDetectionEngine(engine, rawFrameBytes, width, height, orientation, previewSize);
                }
            }
        };
    }

    /**
     * General overload for face and other tracks; sendDataToDetectionEngine checks the track's
     * kind for each engine.
     */
    public void addDetectionTrack(NorsaVioDetectionTrack detectionTrack) {
        this.detectionTrack = detectionTrack;
        this.detectionTrack.setListener(this);
    }

    /**
     * On any finish status the camera stops unless an unattended engine is registered, and the
     * document engine leaves the map.
     */
    private void runDocumentFlow(Coordinator.EngineParams params) {
        Coordinator.startWith(engines.get(EngineType.DOCUMENT_ENGINE))
                .withParams(params)
                .finish(new Coordinator.FinishCallback() {
                    @Override
                    public void onFinish(Status finishStatus) {
                        if (cameraComponent != null && getUnattendedVideoEngine() == null) {
                            cameraComponent.stop();
                        }
                        switch (finishStatus) {
                            case FINISH_SUCCESS:
                                logger.info("Finish document process success");
                                break;
                            case FINISH_FAILED:
                                logger.info("Finish document process failed");
                                break;
                        }
                        logger.debug("Remove document engine from manager");
                        engines.remove(EngineType.DOCUMENT_ENGINE);
                    }
                });
    }

    /**
     * Requires detectionFeedback to be a FaceDetectionFeedback. It resets faceFeedbackData with
     * the current path but sends VIDEO_STARTED with null data.
     */
    private void notifyVideoStarted() {
        FaceDetectionFeedback feedback = (FaceDetectionFeedback) detectionFeedback;
        faceFeedbackData = new NorsaVioFaceDetectionFeedbackData();
        faceFeedbackData.setVideoPath(videoPath);
        feedback.onNewDetectionState(NorsaVioFaceDetectionFeedbackState.VIDEO_STARTED, null);
    }

    /**
     * Any fixed mode other than NONE wins over the rotation.
     */
    private int toOrientation(int rotation) {
        if (fixedMode != NorsaVioAPI.FixedMode.NONE) {
            return fixedMode.value;
        }

        // Maps the camera rotation to the frame orientation
        switch (rotation) {
            case 0:
            case -360:
                return 90;
            case -90:
                return 0;
            case -180:
                return 270;
            case -270:
                return 180;
            // Positive rotations such as 90 land here and count as portrait in the landscape
            // check.
            default:
                return 0;
        }
    }

    /**
     * Reuses the data object from notifyVideoStarted and refreshes its path, which is null when
     * capture failed to start.
     */
    private void notifyVideoFinished() {
        FaceDetectionFeedback feedback = (FaceDetectionFeedback) detectionFeedback;
        faceFeedbackData.setVideoPath(videoPath);
        feedback.onNewDetectionState(NorsaVioFaceDetectionFeedbackState.VIDEO_FINISHED, faceFeedbackData);
    }

    /**
     * Stops the camera when one is held and removes the face engine on any finish status.
     */
    private void runFaceFlow(Coordinator.EngineParams params) {
        Coordinator.startWith(engines.get(EngineType.FACE_DEFAULT))
                .withParams(params)
                .finish(new Coordinator.FinishCallback() {
                    @Override
                    public void onFinish(Status finishStatus) {
                        if (cameraComponent != null) {
                            cameraComponent.stop();
                        }
                        switch (finishStatus) {
                            case FINISH_SUCCESS:
                                logger.info("Finish face video process success");
                                break;
                            case FINISH_FAILED:
                                logger.info("Finish face video process failed");
                                break;
                        }
                        logger.debug("Remove face engine from manager");
                        engines.remove(EngineType.FACE_DEFAULT);
                    }
                });
    }

    /**
     * Uses the FACE_DEFAULT engine for detection. On success the start report comes before
     * startLivenessRecording, so faceFeedbackData exists when the finish task runs.
     */
    private void runFaceLivenessFlow(final Coordinator.EngineParams params) {
        Coordinator.startWith(engines.get(EngineType.FACE_DEFAULT))
                .withParams(params)
                .finish(new Coordinator.FinishCallback() {
                    @Override
                    public void onFinish(Status finishStatus) {
                        switch (finishStatus) {
                            case FINISH_SUCCESS:
                                videoPath = params.getOutputFile().getPath();
                                notifyVideoStarted();
                                startLivenessRecording(params.getQuality(), params.getOutputFile());
                                logger.info("Finish face video process success");
                                break;
                            case FINISH_FAILED:
                                logger.info("Finish face video process failed");
                                break;
                        }
                        logger.debug("Remove face liveness engine from manager");
                        // The FACE_DEFAULT engine that ran stays registered; only the
                        // FACE_LIVENESS_VIDEO_HEAD entry is removed.
                        engines.remove(EngineType.FACE_LIVENESS_VIDEO_HEAD);
                    }
                });
    }

    /**
     * Runs the recorder engine through Coordinator's parallel start and removes it when it
     * finishes; stopVideoUnattended releases the parallel engine.
     */
    private void runUnattendedVideoFlow(Coordinator.EngineParams params) {
        Coordinator.startWithParallel(engines.get(EngineType.VIDEO_RECORDER_ENGINE))
                .withParams(params)
                .finish(new Coordinator.FinishCallback() {
                    @Override
                    public void onFinish(Status finishStatus) {
                        logger.info("UnattendedVideo finished");
                        logger.debug("Remove unattended video engine from manager");
                        engines.remove(EngineType.VIDEO_RECORDER_ENGINE);
                    }
                });
    }

    /**
     * The timeline counts from this call: preparingVideo at once, capture at 3000 ms, and the stop
     * chain from scheduleRecordingStop(true) at 9500 plus 500 ms, so about 7000 ms of video. When
     * the recorder entry and an unattended engine are both present, the stop comes at 8500 ms
     * instead.
     */
    private void startLivenessRecording(int quality, File saveFile) {
        if (!videoRecording) {
            videoRecording = true;
            videoFeedback.preparingVideo();
            // Capture starts 3000 ms after preparingVideo. onVideoStarted still fires when capture
            // is skipped for unattended video, but not when startVideoCapture throws; then the
            // path is cleared, so the scheduled stop reports the video finished with no file.
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (engineFlow != Flow.UNATTENDED_VIDEO && getUnattendedVideoEngine() == null) {
                            cameraComponent.startVideoCapture(quality, saveFile);
                        }
                        videoFeedback.onVideoStarted();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        videoPath = null;
                    }
                }
            }, videoFinishedTask, SystemClock.uptimeMillis() + 3000);
            scheduleRecordingStop(true);
            logger.info("Starting liveness video recording");
        }
    }

    /**
     * Stops capture and the camera when one is held, and clears videoRecording so a later success
     * can record again.
     */
    private void stopLivenessRecording() {
        if (cameraComponent != null) {
            cameraComponent.stopVideoCapture();
            cameraComponent.stop();
        }
        videoRecording = false;
    }

    /**
     * Three outcomes. With the recorder entry and an unattended engine present, feedback and stop
     * run after 8500 ms, without notifyVideoFinished. withDelay false stops now. Otherwise
     * videoFinishedTask runs 10000 ms later through two posts.
     */
    private void scheduleRecordingStop(boolean withDelay) {
        // getInstance() returns this same instance, so this reads the local engine map.
        if (getInstance().getEngines().containsKey(EngineType.VIDEO_RECORDER_ENGINE) && getUnattendedVideoEngine() != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoFeedback.onVideoFinished();
                    stopLivenessRecording();
                }
            }, 8500);
        } else if (!withDelay) {
            // Drops a queued direct post of videoFinishedTask before stopping at once.
            handler.removeCallbacks(videoFinishedTask);
            stopLivenessRecording();
        } else {
            // Posted with videoFinishedTask as its token, so onDestroy can cancel it before it
            // fires.
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    handler.postDelayed(videoFinishedTask, 500);
                }
            }, videoFinishedTask, SystemClock.uptimeMillis() + 9500);
        }
    }

    /**
     * Serves both as the finishing action and as the token that tags recording posts. It stops
     * capture before telling videoFeedback and then detectionFeedback, which needs
     * faceFeedbackData from notifyVideoStarted.
     */
    private final Runnable videoFinishedTask = new Runnable() {
        @Override
        public void run() {
            logger.info("Finished liveness video recording");
            stopLivenessRecording();
            videoFeedback.onVideoFinished();
            notifyVideoFinished();
        }
    };

    /**
     * Flips the sign of ±90, ±180, ±270 and ±360; anything else, including 0, returns 90. For
     * example, 270 gives -270 and 0 gives 90.
     */
    private int invertRotation(int rotation) {
        switch (rotation) {
            case 90:
                return -90;
            case 180:
                return -180;
            case 270:
                return -270;
            case 360:
                return -360;
            case -90:
                return 90;
            case -180:
                return 180;
            case -270:
                return 270;
            case -360:
                return 360;
            default:
                return 90;
        }
    }

    /**
     * Chosen through setEnginesFlow. start handles the document and unattended values and
     * startFace the two face values; UNATTENDED_VIDEO_OTP matches neither switch.
     */
    public enum Flow {
        FULL_DOCUMENT,
        FULL_DOCUMENT_PDF,
        UNATTENDED_VIDEO,
        MRZ_ONLY,
        MRZ_FORCE_CROPPED,
        FACE_DEFAULT,
        FACE_LIVENESS_VIDEO_HEAD,
        UNATTENDED_VIDEO_OTP
    }

    /**
     * Keys of the engines map; both face flows look up FACE_DEFAULT as the engine to run.
     */
    public enum EngineType {
        DOCUMENT_ENGINE,
        MRZ_ENGINE,
        PDF417_ENGINE,
        VIDEO_RECORDER_ENGINE,
        FACE_DEFAULT,
        FACE_LIVENESS_VIDEO_HEAD,
        UNATTENDED_VIDEO_OTP
    }
}
