/*
 * Drives the document SDK as one shared instance: initAPI enables it after a licence check, and
 * each capture call assembles EnginesManager with a camera, a detection track and engines before
 * starting it. Results return through the nested feedback classes, EventBus events and server
 * callbacks; document capture ends all meet in deliverDocument, which reports a pending listener
 * once. Server scans write each bitmap to a JPEG file, post it, and feed the answer to
 * processModuleResult, which keeps the sides of one scan id until computeScanResult calls the scan
 * complete and the images are fetched. State such as scanId, documentType and the listeners is
 * shared across calls, so the latest call of each kind replaces the earlier one.
 */
package com.renrolia.norsavio.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.renrolia.core.http.HttpClient;
import com.renrolia.core.http.MultipartRequestBody;
import com.renrolia.core.http.RequestCallback;
import com.renrolia.mobblicense.AbstractLicense;
import com.renrolia.mobblicense.LicenseStatusListener;
import com.renrolia.mobblicense.MobbLicense;
import com.renrolia.mobblicense.MobbLicenseResult;
import com.renrolia.norsavio.api.camera.CameraControllerImpl;
import com.renrolia.norsavio.api.detection.FaceDetectionFeedback;
import com.renrolia.norsavio.api.detection.NorsaVioFaceDetectionFeedbackState;
import com.renrolia.norsavio.api.detection.detectionTrack.NorsaVioDocumentDetectionTrack;
import com.renrolia.norsavio.api.detection.detectionTrack.NorsaVioFaceDetectionTrack;
import com.renrolia.norsavio.api.detection.engines.Event;
import com.renrolia.norsavio.api.detection.engines.document.DetectionDocumentEngine;
import com.renrolia.norsavio.api.detection.engines.document.DetectionMRZEngine;
import com.renrolia.norsavio.api.detection.engines.document.DocumentEvent;
import com.renrolia.norsavio.api.detection.engines.face.DetectionFaceEngine;
import com.renrolia.norsavio.api.detection.engines.face.FaceEvent;
import com.renrolia.norsavio.api.detection.pojo.BaseDetectionResult;
import com.renrolia.norsavio.api.detection.pojo.face.FaceDetectionOutput;
import com.renrolia.norsavio.api.detection.pojo.face.NorsaVioFaceDetectionFeedbackData;
import com.renrolia.norsavio.api.event.DetectedEvent;
import com.renrolia.norsavio.api.event.DocumentDetectedEvent;
import com.renrolia.norsavio.api.face.NorsaVioFaceValidationMode;
import com.renrolia.norsavio.api.face.VideoFeedback;
import com.renrolia.norsavio.api.face.listener.FaceAcquisitorListener;
import com.renrolia.norsavio.api.listener.FaceDetectionFeedbackListener;
import com.renrolia.norsavio.api.listener.IDDocumentDetectionFeedbackListener;
import com.renrolia.norsavio.api.listener.IDDocumentDetectionListener;
import com.renrolia.norsavio.api.listener.IDDocumentScanListener;
import com.renrolia.norsavio.api.listener.RecordingVideoFinishedListener;
import com.renrolia.norsavio.api.listener.RecordingVideoStartedListener;
import com.renrolia.norsavio.api.listener.ValidationCheckListener;
import com.renrolia.norsavio.api.managers.EnginesManager;
import com.renrolia.norsavio.api.rest.DocumentJsonParser;
import com.renrolia.norsavio.api.rest.GetImagesListener;
import com.renrolia.norsavio.api.rest.ImagesRepository;
import com.renrolia.norsavio.api.rest.ResponseErrorParser;
import com.renrolia.norsavio.api.result.NorsaVioDetectionFeedbackResult;
import com.renrolia.norsavio.api.result.NorsaVioDetectionResult;
import com.renrolia.norsavio.api.result.NorsaVioDetectionResultData;
import com.renrolia.norsavio.api.result.NorsaVioFaceAcquisitorData;
import com.renrolia.norsavio.api.result.NorsaVioFaceAcquisitorResult;
import com.renrolia.norsavio.api.result.NorsaVioScanResult;
import com.renrolia.norsavio.api.result.NorsaVioScanResultData;
import com.renrolia.norsavio.api.result.VideoUnattendedResult;
import com.renrolia.norsavio.api.services.IdDocumentScanner;
import com.renrolia.norsavio.api.services.ImagesFetcher;
import com.renrolia.norsavio.api.ui.NorsaVioCameraActivity;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.mobbscanvideoandroid.engines.UnattendedVideo;
import com.renrolia.norsavio.mobbscanvideoandroid.engines.VideoRecorderEngine;
import com.renrolia.norsavio.utils.PDF417Reader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Entry point of the document SDK. initAPI checks the licence; until it is valid every capture
 * and scan is refused with API_NOT_INITIALIZED_ERROR. A capture runs the engines of one flow on the
 * camera of a detection track (set by the capture screens) and reports to the listeners given; the
 * scan and validation calls send the captured images to the server.
 *
 * Its callbacks are nested here (FaceAcquisitorRelay, ScanRequestCallback, FetchedImagesListener,
 * DescriptionScanRequestCallback) but for ValidationRequestCallback, which has its own file.
 */
public class NorsaVioAPI {

    /**
     * Log tag used by this class and by its nested callbacks.
     */
    public static final String TAG = "NorsaVioAPI";
    /**
     * Version handed to MobbLicense when initAPI configures the licence.
     */
    public static final String VERSION = "1.0";
    /**
     * Quality value passed to EnginesManager.startFace by every face flow.
     */
    private static final int FACE_VIDEO_QUALITY = 1;

    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls still create
     * only one instance.
     */
    private static NorsaVioAPI instance;

    /**
     * Orientation lock passed to EnginesManager by setFixedMode; NONE and PORTRAIT both carry 0
     * degrees, LANDSCAPE 90.
     */
    public enum FixedMode {
        NONE(0),
        PORTRAIT(0),
        LANDSCAPE(90);

        /** Rotation of the screen content, in degrees. */
        public int value;

        FixedMode(int value) {
            this.value = value;
        }
    }

    /** Told when a capture screen is shown. */
    public interface ViewPresentedListener {
        void onViewPresented();
    }

    /** Told when a capture screen is closed. */
    public interface ViewDismissedListener {
        void onViewDismissed();
    }

    /** Receives the video recorded by a face video capture. */
    public interface VideoAcquisitorListener {
        /**
         * Called from FaceFeedback.onNewDetectionState once the engine reports VIDEO_FINISHED with
         * a video path.
         */
        void onVideoAcquired(File video);
    }

    /**
     * Main-looper handler; the nested callbacks post their listener calls through it, so those
     * listeners run on the UI thread whatever thread reported.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Id of the current scan, set by startScan, scan (MRZ operation with an id), scanDocument and
     * startUnattendedVideoDetectingForView, generated by startFaceFlow while null, and read by
     * FetchedImagesListener when storing images.
     */
    String scanId;
    /**
     * Listener of the latest scanDocument call; processModuleResult may replace it, and
     * ScanRequestCallback and FetchedImagesListener report to it.
     */
    IDDocumentScanListener idDocumentScanListener;
    /**
     * Listener of the latest validateFace call.
     */
    ValidationCheckListener validationListener;
    /**
     * App listener that FaceAcquisitorRelay forwards to and FaceFeedback reports to; set by
     * startFaceFlow and by setActivityFaceAcquisitorListener, whichever ran last.
     */
    FaceAcquisitorListener faceAcquisitorListener;

    /**
     * Application context when one exists, set by initAPI; used for the files folder and for each
     * camera controller.
     */
    private Context context;
    /**
     * Licence of the last initAPI call, released and replaced on each call, and charged one usage
     * per completed one-side scan.
     */
    private MobbLicense license;
    private String licenseId;
    /**
     * scan.json and validateFace.json are appended to it with no separator added.
     */
    private String baseUrl;
    /**
     * Starts as an empty configuration; initAPI replaces it only when given a non-null one.
     */
    private NorsaVioConfiguration configuration = new NorsaVioConfiguration();
    /**
     * Gate checked by each capture and scan entry point; reset to false when initAPI begins and
     * set only by the licence callback.
     */
    private boolean apiInitializationDone;
    private boolean debugMode;
    private boolean dnnDetection;
    private boolean mirrorCamera;
    private FixedMode fixedMode = FixedMode.NONE;
    /**
     * Set only by startScan and read by the document captures, the server scans and
     * processModuleResult, so it stays null until startScan has run.
     */
    private NorsaVioDocumentType documentType;
    /**
     * detectDocument and scan report WRONG_PARAMETERS_ERROR while this is null.
     */
    private NorsaVioDocumentDetectionTrack documentDetectionTrack;
    /**
     * startFaceFlow reports WRONG_PARAMETERS_ERROR while this is null.
     */
    private NorsaVioFaceDetectionTrack faceDetectionTrack;
    private IDDocumentDetectionFeedbackListener idDocumentDetectionFeedbackListener;
    /**
     * Listener of the running detectDocument or scan; deliverDocument clears it before calling it,
     * so each capture is reported at most once.
     */
    private IDDocumentDetectionListener idDocumentDetectionListener;
    /**
     * Listener given to startScan and kept for the camera screen; deliverDocument does not report
     * to it.
     */
    private IDDocumentDetectionListener cameraActivityIdDocumentDetectionListener;
    private FaceDetectionFeedbackListener faceDetectionFeedbackListener;
    private FaceAcquisitorListener activityFaceAcquisitorListener;
    /**
     * Relay handed out by getNorsaVioFaceAcquisitorListener; it reposts face results onto the main
     * thread and forwards them to faceAcquisitorListener.
     */
    private final FaceAcquisitorListener norsaVioFaceAcquisitorListener = new FaceAcquisitorRelay(this);
    /**
     * Kept across calls, since detectFaceVideoLiveness replaces it only with a non-null listener.
     */
    private VideoAcquisitorListener norsaVioVideoAcquisitorListener;
    private ViewPresentedListener viewPresentedListener;
    private ViewDismissedListener viewDismissedListener;
    /**
     * Created on first use by getPdf417Reader and reused afterwards.
     */
    private PDF417Reader pdf417Reader;
    /** The sides of the scan sidesScanId read so far by scanDocument(side, ...). */
    private String sidesScanId;
    /**
     * Documents read per side for sidesScanId; processModuleResult fills them and
     * computeScanResult decides from both whether the scan is complete.
     */
    private IDDocument frontDocument;
    private IDDocument backDocument;
    /** The recorder of a video session stopped before its end, until it is cancelled. */
    private VideoRecorderEngine unfinishedVideo;

    private NorsaVioAPI() {
        EventBus.getDefault().register(this);
    }

    public static synchronized NorsaVioAPI getInstance() {
        if (instance == null) {
            instance = new NorsaVioAPI();
        }
        return instance;
    }

    // ---------------------------------------------------------------- initialisation and licence

    /**
     * Checks the licence licenseId with the licence server and, when it is valid (or in its grace
     * period), enables the API. baseUrl is the scan server (ending with '/'). The listener gets the
     * licence result.
     */
    public void initAPI(Context context, String licenseId, String baseUrl, NorsaVioConfiguration configuration,
                        final LicenseStatusListener listener) {
        // Keeps the application context when there is one, so the long-lived singleton does not
        // hold on to an Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.licenseId = licenseId;
        this.baseUrl = baseUrl;
        if (configuration != null) {
            this.configuration = configuration;
        }
        // Reset before the new check, so calls made while the licence is being checked are
        // refused.
        this.apiInitializationDone = false;
        // The previous licence is released before a new one replaces it, so repeated initAPI calls
        // keep only one.
        if (license != null) {
            license.release();
        }
        license = new MobbLicense(this.context, AbstractLicense.MobbLicenseProduct.MOBB_SCAN, VERSION);
        license.configureLicense(licenseId, (Date validUntil, MobbLicenseResult result) -> {
            // VALID and GRACE_PERIOD enable the API; EXPIRED, NOT_VALID and every other result
            // leave it disabled.
            apiInitializationDone = result == MobbLicenseResult.VALID || result == MobbLicenseResult.GRACE_PERIOD;
            Log.i(TAG, "Licence checked: " + result);
            // The flag is set before the listener runs, so the listener may start a capture
            // straight away.
            if (listener != null) {
                listener.onLicenseStatusChecked(validUntil, result);
            }
        });
    }

    public boolean isApiInitializationDone() {
        return apiInitializationDone;
    }

    /**
     * A new API_NOT_INITIALIZED_ERROR for each refused call of a gated entry point.
     */
    private NorsaVioAPIError notInitializedError() {
        return new NorsaVioAPIError(NorsaVioAPIErrorCode.API_NOT_INITIALIZED_ERROR);
    }

    // ---------------------------------------------------------------- configuration and state

    public Context getContext() {
        return context;
    }

    /**
     * Stores the context as given, unlike initAPI, which prefers the application context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** The folder name under the app's files folder (created when missing). */
    public String getUserDataDirectoryPath(String name) {
        // Resolved under the app's private files folder; a folder that cannot be created is only
        // logged and its path is still returned, so a later write such as saveImage fails with an
        // IOException.
        File folder = new File(context.getFilesDir(), name);
        if (!folder.exists() && !folder.mkdirs()) {
            Log.w(TAG, "Could not create " + folder);
        }
        return folder.getAbsolutePath();
    }

    public String getScanId() {
        return scanId;
    }

    public FixedMode getFixedMode() {
        return fixedMode;
    }

    public void setFixedMode(FixedMode fixedMode) {
        this.fixedMode = fixedMode;
        // Also passed on to EnginesManager.
        EnginesManager.getInstance().setFixedMode(fixedMode);
    }

    /** A camera view the app gives in the configuration, or null to use the SDK's own screens. */
    public View getInflateCameraView() {
        // Null when the configuration holds no camera view.
        return configuration.getCameraView();
    }

    public boolean usingDnnDetection() {
        return dnnDetection;
    }

    public boolean isOneSideDocument(NorsaVioDocumentType documentType) {
        // Only passport types count as one-sided; a null type counts as two-sided, so
        // processModuleResult then uses SCAN_BOTH_SIDES.
        return documentType != null && NorsaVioDocumentType.isPassportDocument(documentType.toString());
    }

    public boolean isBackButtonUnattendedVisible() {
        // Boolean.TRUE.equals makes an unset (null) setting read as false.
        return Boolean.TRUE.equals(configuration.getBackButtonUnattendedVisible());
    }

    /** Switches the mirroring of the front camera preview. */
    public void mirrorCamera() {
        // Each call flips the setting, so two calls restore it.
        mirrorCamera = !mirrorCamera;
    }

    public PDF417Reader getPdf417Reader() {
        // Built on the first call and reused afterwards.
        if (pdf417Reader == null) {
            pdf417Reader = new PDF417Reader();
        }
        return pdf417Reader;
    }

    // ---------------------------------------------------------------- tracks and listeners

    public void setDocumentDetectionTrack(NorsaVioDocumentDetectionTrack track) {
        this.documentDetectionTrack = track;
    }

    public void setFaceDetectionTrack(NorsaVioFaceDetectionTrack track) {
        this.faceDetectionTrack = track;
    }

    public void setIdDocumentDetectionFeedbackListener(IDDocumentDetectionFeedbackListener listener) {
        this.idDocumentDetectionFeedbackListener = listener;
    }

    public void setFaceDetectionFeedbackListener(FaceDetectionFeedbackListener listener) {
        this.faceDetectionFeedbackListener = listener;
    }

    public IDDocumentDetectionListener getCameraActivityIdDocumentDetectionListener() {
        return cameraActivityIdDocumentDetectionListener;
    }

    public void setCameraActivityIdDocumentDetectionListener(IDDocumentDetectionListener listener) {
        this.cameraActivityIdDocumentDetectionListener = listener;
    }

    public FaceAcquisitorListener getNorsaVioFaceAcquisitorListener() {
        return norsaVioFaceAcquisitorListener;
    }

    /**
     * Also becomes the listener FaceAcquisitorRelay forwards to, replacing that of any face flow
     * already started.
     */
    public void setActivityFaceAcquisitorListener(FaceAcquisitorListener listener) {
        this.activityFaceAcquisitorListener = listener;
        this.faceAcquisitorListener = listener;
    }

    public VideoAcquisitorListener getNorsaVioVideoAcquisitorListener() {
        return norsaVioVideoAcquisitorListener;
    }

    public ViewPresentedListener getViewPresentedListener() {
        return viewPresentedListener;
    }

    public ViewDismissedListener getViewDismissedListener() {
        return viewDismissedListener;
    }

    // ---------------------------------------------------------------- document capture

    /**
     * Opens the document capture screen for one side of documentType. The listener gets the side
     * captured (or the cancellation / the error).
     */
    public void startScan(Activity activity, NorsaVioDocumentType documentType, NorsaVioDocumentSide side,
                          String scanId, IDDocumentDetectionListener listener) {
        // The refusal reaches the listener on the calling thread and no screen is opened.
        if (!apiInitializationDone) {
            listener.onIDDocumentDetected(NorsaVioDetectionResult.ERROR, null, notInitializedError());
            return;
        }
        this.documentType = documentType;
        // A null scanId gets a random UUID, so the screen and the later server calls share one id.
        this.scanId = scanId != null ? scanId : UUID.randomUUID().toString();
        this.cameraActivityIdDocumentDetectionListener = listener;
        // The screen receives the type, the side and the final scan id as extras.
        Intent intent = new Intent(activity, NorsaVioCameraActivity.class);
        intent.putExtra(NorsaVioCameraActivity.EXTRA_DOCUMENT_TYPE, documentType);
        intent.putExtra(NorsaVioCameraActivity.EXTRA_DOCUMENT_SIDE, side);
        intent.putExtra(NorsaVioCameraActivity.EXTRA_SCAN_ID, this.scanId);
        activity.startActivity(intent);
    }

    /** Looks for one side of the document on the camera of the document detection track. */
    public void detectDocument(NorsaVioDocumentSide side, IDDocumentDetectionListener listener) {
        if (!apiInitializationDone) {
            listener.onIDDocumentDetected(NorsaVioDetectionResult.ERROR, null, notInitializedError());
            return;
        }
        // Without a track there is no camera container to attach the controller to.
        if (documentDetectionTrack == null) {
            listener.onIDDocumentDetected(NorsaVioDetectionResult.ERROR, null,
                    new NorsaVioAPIError(NorsaVioAPIErrorCode.WRONG_PARAMETERS_ERROR));
            return;
        }
        // Stored before the engines start, so an end that arrives early still finds the listener.
        this.idDocumentDetectionListener = listener;
        // Camera, track, engine, feedback listener and flow are all set on the shared manager
        // before start begins detection.
        EnginesManager manager = EnginesManager.getInstance();
        manager.addCameraComponent(new CameraControllerImpl(context, documentDetectionTrack.getCameraViewContainer()));
        manager.addDetectionTrack(documentDetectionTrack);
        manager.addEngine(EnginesManager.EngineType.DOCUMENT_ENGINE, new DetectionDocumentEngine());
        manager.setDetectionFeedbackListener(new DocumentFeedback());
        manager.setEnginesFlow(EnginesManager.Flow.FULL_DOCUMENT);
        // Uses the documentType and scanId left by earlier calls; either may still be null if
        // startScan never ran.
        manager.start(side, documentType, scanId);
    }

    /** Reads the MRZ on the camera of the document detection track. */
    public void scan(ScanOperation scanOperation, IDDocumentDetectionListener listener) {
        if (!apiInitializationDone) {
            listener.onIDDocumentDetected(NorsaVioDetectionResult.ERROR, null, notInitializedError());
            return;
        }
        if (documentDetectionTrack == null) {
            listener.onIDDocumentDetected(NorsaVioDetectionResult.ERROR, null,
                    new NorsaVioAPIError(NorsaVioAPIErrorCode.WRONG_PARAMETERS_ERROR));
            return;
        }
        this.idDocumentDetectionListener = listener;
        // Only an MRZ operation that carries its own id replaces scanId; otherwise the current one
        // is kept.
        if (scanOperation instanceof ScanOperationMRZ && ((ScanOperationMRZ) scanOperation).getScanId() != null) {
            this.scanId = ((ScanOperationMRZ) scanOperation).getScanId();
        }
        EnginesManager manager = EnginesManager.getInstance();
        manager.addCameraComponent(new CameraControllerImpl(context, documentDetectionTrack.getCameraViewContainer()));
        manager.addDetectionTrack(documentDetectionTrack);
        // Both the MRZ and the document engines are registered; the MRZ_ONLY flow decides how they
        // run.
        manager.addEngine(EnginesManager.EngineType.MRZ_ENGINE, new DetectionMRZEngine());
        manager.addEngine(EnginesManager.EngineType.DOCUMENT_ENGINE, new DetectionDocumentEngine());
        manager.setDetectionFeedbackListener(new DocumentFeedback());
        manager.setEnginesFlow(EnginesManager.Flow.MRZ_ONLY);
        // The MRZ is read as the back side; a null documentType falls back to IDDocumentMRZ.
        manager.start(NorsaVioDocumentSide.BACK,
                documentType != null ? documentType : NorsaVioDocumentType.IDDocumentMRZ, scanId);
    }

    /** A capture ended on a screen (the back button posts a cancellation). */
    @Subscribe
    public void onEvent(BaseDetectionResult detectionResult) {
        // A null result passes null on, which deliverDocument ignores.
        deliverDocument(detectionResult != null ? detectionResult.getEvent() : null);
    }

    /** The PDF417 screen posts the side read. */
    @Subscribe
    public void onEvent(DocumentDetectedEvent event) {
        deliverDocument(event);
    }

    /**
     * Shared end of document captures from the engine feedback and from EventBus; only a
     * DocumentDetectedEvent with a pending listener is reported.
     */
    private void deliverDocument(DetectedEvent event) {
        IDDocumentDetectionListener listener = idDocumentDetectionListener;
        if (listener == null || !(event instanceof DocumentDetectedEvent)) {
            return;
        }
        // Cleared before the call, so a second end event for the same capture, say from both the
        // engine and EventBus, is ignored.
        idDocumentDetectionListener = null;
        DocumentDetectedEvent documentEvent = (DocumentDetectedEvent) event;
        // RESULT_OK carries the side, bitmap and saved file path; any other result code is
        // reported as SCANNING_PROCESS_CANCELLED.
        if (documentEvent.getResult() == Activity.RESULT_OK) {
            NorsaVioDetectionResultData data = new NorsaVioDetectionResultData();
            data.setDocumentSide(documentEvent.getSide());
            data.setImage(documentEvent.getImage());
            // A missing file leaves the path null while the bitmap is still given.
            data.setImagePath(documentEvent.getFile() != null ? documentEvent.getFile().getAbsolutePath() : null);
            listener.onIDDocumentDetected(NorsaVioDetectionResult.OK, data, null);
        } else {
            listener.onIDDocumentDetected(NorsaVioDetectionResult.ERROR, null,
                    new NorsaVioAPIError(NorsaVioAPIErrorCode.SCANNING_PROCESS_CANCELLED));
        }
    }

    /**
     * Maps engine document events to the feedback values apps receive; DOCUMENT_DETECTED becomes
     * DOCUMENT_DETECTED_HOLD_ON and any unlisted event becomes DOCUMENT_NOT_DETECTED.
     */
    private static NorsaVioDetectionFeedbackResult toFeedback(DocumentEvent event) {
        switch (event) {
            case DOCUMENT_DETECTED:
                return NorsaVioDetectionFeedbackResult.DOCUMENT_DETECTED_HOLD_ON;
            case DOCUMENT_TOO_FAR:
                return NorsaVioDetectionFeedbackResult.DOCUMENT_TOO_FAR;
            case DOCUMENT_OUT_OF_OVERLAY_BOUNDS:
                return NorsaVioDetectionFeedbackResult.DOCUMENT_OUT_OF_OVERLAY_BOUNDS;
            case DARK_FRAME:
                return NorsaVioDetectionFeedbackResult.DARK_FRAME;
            case OVEREXPOSED_FRAME:
                return NorsaVioDetectionFeedbackResult.OVEREXPOSED_FRAME;
            case SPARKLY_FRAME:
                return NorsaVioDetectionFeedbackResult.SPARKLY_FRAME;
            case BAD_DOCUMENT_TD1_FRONT:
                return NorsaVioDetectionFeedbackResult.BAD_DOCUMENT_TD1_FRONT;
            case BAD_DOCUMENT_TD1_BACK:
                return NorsaVioDetectionFeedbackResult.BAD_DOCUMENT_TD1_BACK;
            case BAD_DOCUMENT_TD2:
                return NorsaVioDetectionFeedbackResult.BAD_DOCUMENT_TD2;
            case BAD_DOCUMENT_TD3:
                return NorsaVioDetectionFeedbackResult.BAD_DOCUMENT_TD3;
            case PDF417_STILL_LOOKING:
                return NorsaVioDetectionFeedbackResult.PDF417_STILL_LOOKING;
            case PDF417_DETECTED:
                return NorsaVioDetectionFeedbackResult.PDF417_DETECTED;
            case PDF417_TIMEOUT:
                return NorsaVioDetectionFeedbackResult.PDF417_TIMEOUT;
            default:
                return NorsaVioDetectionFeedbackResult.DOCUMENT_NOT_DETECTED;
        }
    }

    /**
     * Maps face events likewise: OUT_OF_OVERLAY_BOUNDS and FACE_NOT_CENTERED both become
     * FACE_OUT_OF_OVERLAY_BOUNDS, TOO_DARK becomes DARK_FRAME, and unlisted events become
     * FACE_NOT_DETECTED.
     */
    private static NorsaVioDetectionFeedbackResult toFeedback(FaceEvent event) {
        switch (event) {
            case FACE_DETECTED:
                return NorsaVioDetectionFeedbackResult.FACE_DETECTED_HOLD_ON;
            case DETECTING_FACE:
                return NorsaVioDetectionFeedbackResult.DETECTING_FACE;
            case TOO_FAR:
                return NorsaVioDetectionFeedbackResult.FACE_TOO_FAR;
            case OUT_OF_OVERLAY_BOUNDS:
            case FACE_NOT_CENTERED:
                return NorsaVioDetectionFeedbackResult.FACE_OUT_OF_OVERLAY_BOUNDS;
            case TOO_DARK:
                return NorsaVioDetectionFeedbackResult.DARK_FRAME;
            case OVEREXPOSED_IMAGE:
                return NorsaVioDetectionFeedbackResult.OVEREXPOSED_FRAME;
            case MOUTH_OCCLUSION:
                return NorsaVioDetectionFeedbackResult.MOUTH_OCCLUSION;
            default:
                return NorsaVioDetectionFeedbackResult.FACE_NOT_DETECTED;
        }
    }

    /** What the document engines report, passed on to the document listeners. */
    private final class DocumentFeedback implements com.renrolia.norsavio.api.detection.DetectionFeedback {

        @Override
        public void onNewOrientationDetected(int orientation) {
            if (idDocumentDetectionFeedbackListener != null) {
                idDocumentDetectionFeedbackListener.onNewOrientationDetected(orientation);
            }
        }

        @Override
        public void onFeedbackEvent(Event event, NorsaVioFaceDetectionFeedbackData data) {
            // Non-document events are dropped here; the face data argument is not passed on.
            if (idDocumentDetectionFeedbackListener != null && event instanceof DocumentEvent) {
                idDocumentDetectionFeedbackListener.onIDDocumentDetection(toFeedback((DocumentEvent) event));
            }
        }

        @Override
        public void onDetectionFinished(BaseDetectionResult detectionResult) {
            // Joins the EventBus path in deliverDocument, so the report-once rule covers both
            // routes.
            deliverDocument(detectionResult.getEvent());
        }
    }

    // ---------------------------------------------------------------- face capture

    /** Captures a face on the camera of the face detection track. */
    public void detectFace(NorsaVioFaceValidationMode mode, FaceAcquisitorListener listener) {
        // Passes no video feedback; the mode alone chooses the engine flow.
        startFaceFlow(mode, listener, null);
    }

    /** Captures a face and records a video of the head movement. */
    public void detectFaceVideoLiveness(NorsaVioFaceValidationMode mode, FaceAcquisitorListener faceListener,
                                        VideoAcquisitorListener videoListener, VideoFeedback videoFeedback) {
        // A null video listener keeps the one from an earlier call.
        if (videoListener != null) {
            this.norsaVioVideoAcquisitorListener = videoListener;
        }
        startFaceFlow(mode, faceListener, videoFeedback);
    }

    private void startFaceFlow(NorsaVioFaceValidationMode mode, FaceAcquisitorListener listener, VideoFeedback videoFeedback) {
        if (!apiInitializationDone) {
            listener.onFaceAcquired(NorsaVioFaceAcquisitorResult.ERROR, null, notInitializedError());
            return;
        }
        if (faceDetectionTrack == null) {
            listener.onFaceAcquired(NorsaVioFaceAcquisitorResult.ERROR, null,
                    new NorsaVioAPIError(NorsaVioAPIErrorCode.WRONG_PARAMETERS_ERROR));
            return;
        }
        // Replaces any earlier face listener, so only the latest flow's listener hears results.
        this.faceAcquisitorListener = listener;
        // Reuses the id of an earlier scan when there is one, so the video file is named after the
        // current scan; a new UUID is made only when none exists.
        if (scanId == null) {
            scanId = UUID.randomUUID().toString();
        }
        // Only LIVENESS_VIDEO_HEAD_MOVEMENT selects the head-movement video flow; every other mode
        // runs FACE_DEFAULT.
        boolean video = mode == NorsaVioFaceValidationMode.LIVENESS_VIDEO_HEAD_MOVEMENT;
        EnginesManager manager = EnginesManager.getInstance();
        manager.addCameraComponent(new CameraControllerImpl(context, faceDetectionTrack.getCameraViewContainer()));
        manager.addDetectionTrack(faceDetectionTrack);
        manager.addEngine(EnginesManager.EngineType.FACE_DEFAULT, new DetectionFaceEngine());
        manager.setDetectionFeedbackListener(new FaceFeedback());
        manager.setVideoFeedbackListener(videoFeedback);
        manager.setEnginesFlow(video ? EnginesManager.Flow.FACE_LIVENESS_VIDEO_HEAD : EnginesManager.Flow.FACE_DEFAULT);
        // The path is always <scanId>.mp4 in the video folder, e.g. video/abc.mp4 for scan abc,
        // whichever flow runs; the folder is created if missing.
        File videoFile = new File(getUserDataDirectoryPath("video"), scanId + ".mp4");
        manager.startFace(scanId, FACE_VIDEO_QUALITY, videoFile);
    }

    /** What the face engine reports, passed on to the face listeners. */
    private final class FaceFeedback implements FaceDetectionFeedback {

        @Override
        public void onNewOrientationDetected(int orientation) {
            if (faceDetectionFeedbackListener != null) {
                faceDetectionFeedbackListener.onNewOrientationDetected(orientation);
            }
        }

        @Override
        public void onFeedbackEvent(Event event, NorsaVioFaceDetectionFeedbackData data) {
            // Non-face events are dropped; face events are converted and sent with the engine's
            // data.
            if (faceDetectionFeedbackListener != null && event instanceof FaceEvent) {
                faceDetectionFeedbackListener.onFaceDetection(toFeedback((FaceEvent) event), data);
            }
        }

        @Override
        public void onNewDetectionState(NorsaVioFaceDetectionFeedbackState state, NorsaVioFaceDetectionFeedbackData data) {
            // Only VIDEO_FINISHED with a video path reaches the video listener; other states are
            // dropped here.
            if (state == NorsaVioFaceDetectionFeedbackState.VIDEO_FINISHED && data != null
                    && data.getVideoPath() != null && norsaVioVideoAcquisitorListener != null) {
                norsaVioVideoAcquisitorListener.onVideoAcquired(new File(data.getVideoPath()));
            }
        }

        @Override
        public void onDetectionFinished(BaseDetectionResult detectionResult) {
            FaceAcquisitorListener listener = faceAcquisitorListener;
            // Nothing is reported when no face flow or screen has set a listener; the listener is
            // not cleared after reporting.
            if (listener == null) {
                return;
            }
            // Only a FaceDetectionOutput carries a face event; any other result type counts as a
            // failed capture.
            DetectedEvent event = detectionResult instanceof FaceDetectionOutput
                    ? ((FaceDetectionOutput) detectionResult).getFaceDetectedEvent() : null;
            // RESULT_OK yields a one-element face list holding the captured bitmap; anything else
            // is CAPTURE_FACE_ERROR.
            if (event != null && event.getResult() == Activity.RESULT_OK) {
                NorsaVioFaceAcquisitorData data = new NorsaVioFaceAcquisitorData();
                ArrayList<Bitmap> faces = new ArrayList<>();
                faces.add(event.getImage());
                data.setFaces(faces);
                listener.onFaceAcquired(NorsaVioFaceAcquisitorResult.FACE_ACQUIRED, data, null);
            } else {
                listener.onFaceAcquired(NorsaVioFaceAcquisitorResult.ERROR, null,
                        new NorsaVioAPIError(NorsaVioAPIErrorCode.CAPTURE_FACE_ERROR));
            }
        }
    }

    /**
     * Reposts face results onto api.handler and delivers them to api.faceAcquisitorListener, which
     * is read when the runnable runs, not when it is posted.
     */
    static class FaceAcquisitorRelay implements FaceAcquisitorListener {
        final NorsaVioAPI api;

        FaceAcquisitorRelay(NorsaVioAPI api) {
            // Wraps the app listener so it is always called through handler, on the handler's thread
            // rather than the thread that reported the capture.
            this.api = api;
        }

        @Override
        public void onFaceAcquired(final NorsaVioFaceAcquisitorResult acquiredResult, final NorsaVioFaceAcquisitorData acquiredData, final NorsaVioAPIError acquiredError) {
            api.handler.post(new Runnable() {
                @Override
                public void run() {
                    // The result stays ERROR in every case; only the error object may be changed.
                    NorsaVioFaceAcquisitorResult faceAcquisitorResult = acquiredResult;
                    NorsaVioAPIError antispoofingError = acquiredError;
                    // An antispoofing error that comes with no acquired data is changed in place into
                    // CAPTURE_FACE_ERROR, and its extra info is replaced with a generic message. When
                    // data is present, the antispoofing error is passed on unchanged.
                    if (faceAcquisitorResult == NorsaVioFaceAcquisitorResult.ERROR && antispoofingError != null && antispoofingError.getErrorCode() == NorsaVioAPIErrorCode.ANTISPOOFING_ERROR) {
                        if (acquiredData == null) {
                            Map<String, String> errorMap = new HashMap();
                            errorMap.put(NorsaVioAPIError.ERROR_KEY, "Could not complete the capture process");
                            antispoofingError.setExtraInfo(errorMap);
                            antispoofingError.setErrorCode(NorsaVioAPIErrorCode.CAPTURE_FACE_ERROR);
                        }
                    }
                    // Requires a listener set by startFaceFlow or
                    // setActivityFaceAcquisitorListener by the time this runs.
                    api.faceAcquisitorListener.onFaceAcquired(faceAcquisitorResult, acquiredData, antispoofingError);
                }
            });
        }
    }

    // ---------------------------------------------------------------- server scan and validation

    /** Sends one side to the server (scan.json) and reports the document read. */
    public void scanDocument(NorsaVioDocumentSide side, String scanId, Bitmap image, IDDocumentScanListener listener) {
        if (!apiInitializationDone) {
            listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, notInitializedError());
            return;
        }
        // Each call replaces the shared scanId and listener that the server callbacks read later.
        this.scanId = scanId;
        this.idDocumentScanListener = listener;
        // A new scan id drops the sides kept for the previous one, while the same id keeps them so
        // front and back may come in separate calls. Example: front then back of s1 accumulate; a
        // later call with s2 starts empty.
        if (!scanId.equals(sidesScanId)) {
            sidesScanId = scanId;
            frontDocument = null;
            backDocument = null;
        }
        try {
            // Saved in the scans folder under a name made of scanId and the side.
            File imageFile = saveImage(image, scanId + "_" + side);
            MultipartRequestBody body = new MultipartRequestBody();
            body.addString("licenseId", licenseId);
            body.addString("scanId", scanId);
            // The type left by the last startScan.
            body.addString("documentType", String.valueOf(documentType));
            body.addBoolean("isDocumentCropped", true);
            // Part name is back for BACK and front for any other side.
            body.addFile(side == NorsaVioDocumentSide.BACK ? "back" : "front", imageFile);
            // The answer goes through ScanRequestCallback, on the main thread, to
            // processModuleResult.
            HttpClient.create(90, 90, 90).post(baseUrl + "scan.json", body, new ScanRequestCallback(this, side, listener));
        } catch (IOException e) {
            // A null bitmap or failed write is reported synchronously as UNEXPECTED_ERROR and
            // nothing is sent.
            listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null,
                    new NorsaVioAPIError(NorsaVioAPIErrorCode.UNEXPECTED_ERROR));
        }
    }

    /** Sends both sides to the server and reports the document read. */
    public void scanDocument(String scanId, Bitmap front, Bitmap back, IDDocumentScanListener listener) {
        if (!apiInitializationDone) {
            listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, notInitializedError());
            return;
        }
        // Unlike the one-side form, this leaves sidesScanId and the kept sides alone;
        // IdDocumentScanner runs the exchange and reports to the listener.
        this.scanId = scanId;
        this.idDocumentScanListener = listener;
        try {
            File frontFile = saveImage(front, scanId + "_front");
            // Both images are written before any request, so a failure on either stops the scan.
            File backFile = saveImage(back, scanId + "_back");
            new IdDocumentScanner(baseUrl, licenseId, scanId, license, handler, configuration)
                    .scan(documentType, frontFile.getAbsolutePath(), backFile.getAbsolutePath(), null, listener);
        } catch (IOException e) {
            listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null,
                    new NorsaVioAPIError(NorsaVioAPIErrorCode.UNEXPECTED_ERROR));
        }
    }

    /**
     * The server's answer to a scan of one side: the document read, then, once every side the
     * document has is read (IdDocumentScanner's rule), its images; else PENDING_OTHER_SIDE.
     */
    void processModuleResult(JSONObject jsonResponse, NorsaVioDocumentSide side, IDDocumentScanListener listener) {
        // A null listener keeps the stored one, which is then the one told.
        if (listener != null) {
            idDocumentScanListener = listener;
        }
        // Parsed against the current documentType; a null document ends the scan with
        // DOCUMENT_NOT_CLASSIFIED and keeps no side.
        IDDocument document = DocumentJsonParser.parseDocument(jsonResponse, documentType);
        NorsaVioScanResultData data = new NorsaVioScanResultData();
        data.setIdDocument(document);
        if (document == null) {
            idDocumentScanListener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null,
                    new NorsaVioAPIError(NorsaVioAPIErrorCode.DOCUMENT_NOT_CLASSIFIED));
            return;
        }
        // Any side other than BACK is kept as the front.
        if (side == NorsaVioDocumentSide.BACK) {
            backDocument = document;
        } else {
            frontDocument = document;
        }
        // Two-sided types always use SCAN_BOTH_SIDES; a one-sided type uses the side just read,
        // e.g. a passport's front gives SCAN_ONLY_FRONT.
        NorsaVioOperationMode mode = !isOneSideDocument(documentType) ? NorsaVioOperationMode.SCAN_BOTH_SIDES
                : side == NorsaVioDocumentSide.BACK ? NorsaVioOperationMode.SCAN_ONLY_BACK : NorsaVioOperationMode.SCAN_ONLY_FRONT;
        // Passes both kept sides, so a side from an earlier call with the same scan id counts too.
        NorsaVioScanResult result = IdDocumentScanner.computeScanResult(mode, null, frontDocument, backDocument);
        // Any result but COMPLETED is reported at once with the document just read; images are
        // fetched only for a complete scan.
        if (result != NorsaVioScanResult.COMPLETED) {
            idDocumentScanListener.onIDDocumentScanned(result, data, null);
            return;
        }
        // One usage is counted per completed scan, before the images are fetched, so it counts
        // even if the fetch fails.
        license.addUsage(true);
        new ImagesFetcher(baseUrl).fetchImages(licenseId, scanId, configuration.getImagesAsJSONObject(),
                new FetchedImagesListener(this, result, data));
    }

    /**
     * Handles a scan request whose whole response is the module result. Error reports prefer
     * api.idDocumentScanListener over this callback's listener.
     */
    static class ScanRequestCallback implements RequestCallback {
        final NorsaVioAPI api;

        final IDDocumentScanListener listener;

        final NorsaVioDocumentSide side;

        ScanRequestCallback(NorsaVioAPI api, NorsaVioDocumentSide side, IDDocumentScanListener listener) {
            this.api = api;
            this.side = side;
            this.listener = listener;
        }

        @Override
        public void onError(IOException exception) {
            // The exception's message is only logged; listeners get a plain TIMEOUT_ERROR.
            Log.e(NorsaVioAPI.TAG, "Error:" + exception.getMessage());
            api.handler.post(new Runnable() {
                @Override
                public void run() {
                    // The API-level listener is preferred; this callback's listener is notified otherwise.
                    if (api.idDocumentScanListener != null) {
                        NorsaVioAPIError norsaVioAPIError = new NorsaVioAPIError(NorsaVioAPIErrorCode.TIMEOUT_ERROR);
                        api.idDocumentScanListener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                    } else if (listener != null) {
                        listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, new NorsaVioAPIError(NorsaVioAPIErrorCode.TIMEOUT_ERROR));
                    }
                }
            });
        }

        @Override
        public void onSuccess(final String response, final int responseCode) {
            api.handler.post(new Runnable() {
                @Override
                public void run() {
                    ResponseErrorParser responseErrorParser = new ResponseErrorParser();
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // An error found in a well-formed body takes priority over the module
                        // result.
                        NorsaVioAPIError error = responseErrorParser.parseError(jsonResponse);
                        if (error == null) {
                            // This callback's listener is passed on; processModuleResult adopts it
                            // only when it is non-null.
                            api.processModuleResult(jsonResponse, side, listener);
                        } else if (api.idDocumentScanListener != null) {
                            api.idDocumentScanListener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, error);
                        } else if (listener != null) {
                            listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, error);
                        }
                    } catch (JSONException e) {
                        // If the body is not JSON, idDocumentScanListener is preferred over this callback's listener.
                        NorsaVioAPIError norsaVioAPIError = responseErrorParser.parseError(response, responseCode);
                        if (api.idDocumentScanListener != null) {
                            api.idDocumentScanListener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                        } else if (listener != null) {
                            listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                        }
                    }
                }
            });
        }

    }

    /**
     * Handles a scan request whose response carries the module result as a JSON string in
     * "description". Results go only to this callback's listener.
     */
    static class DescriptionScanRequestCallback implements RequestCallback {
        final NorsaVioAPI api;

        final IDDocumentScanListener listener;

        final NorsaVioDocumentSide side;

        DescriptionScanRequestCallback(NorsaVioAPI api, NorsaVioDocumentSide side, IDDocumentScanListener listener) {
            this.api = api;
            this.side = side;
            this.listener = listener;
        }

        @Override
        public void onError(final IOException exception) {
            Log.e(NorsaVioAPI.TAG, "Error:" + exception.getMessage());
            api.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        // An IOException is reported as TIMEOUT_ERROR with no extra info.
                        NorsaVioAPIError norsaVioAPIError = new NorsaVioAPIError(NorsaVioAPIErrorCode.TIMEOUT_ERROR);
                        NorsaVioScanResult norsaVioScanResult = NorsaVioScanResult.ERROR;
                        listener.onIDDocumentScanned(norsaVioScanResult, null, norsaVioAPIError);
                    }
                }
            });
        }

        @Override
        public void onSuccess(final String response, final int responseCode) {
            api.handler.post(new Runnable() {
                @Override
                public void run() {
                    ResponseErrorParser responseErrorParser = new ResponseErrorParser();
                    try {
                        JSONObject jsonResponseComplete = new JSONObject(response);
                        NorsaVioAPIError error = responseErrorParser.parseError(jsonResponseComplete);
                        // "description" is parsed before the error check. A response without it, or
                        // with non-JSON text in it, goes to the catch block and is reported from the
                        // raw response instead of the parsed error.
                        JSONObject jsonResponse = new JSONObject(jsonResponseComplete.getString("description"));
                        // With no error, the inner object from description, not the outer body, is
                        // treated as the module result.
                        if (error == null) {
                            api.processModuleResult(jsonResponse, side, listener);
                        } else if (listener != null) {
                            listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, error);
                        }
                    } catch (JSONException e) {
                        // This is also reached when the body itself is not JSON. The error then comes
                        // from the raw text and the response code.
                        NorsaVioAPIError norsaVioAPIError = responseErrorParser.parseError(response, responseCode);
                        if (listener != null) {
                            listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                        }
                    }
                }
            });
        }
    }

    /**
     * Saves the fetched images under api.scanId before the listener hears the scan result.
     */
    static class FetchedImagesListener implements GetImagesListener {
        final NorsaVioAPI api;

        final NorsaVioScanResultData resultData;

        final NorsaVioScanResult scanResult;

        FetchedImagesListener(NorsaVioAPI api, NorsaVioScanResult scanResult, NorsaVioScanResultData resultData) {
             this.api = api;
             this.scanResult = scanResult;
             this.resultData = resultData;
        }

        @Override
        public void onGetImagesFinished(final JSONObject response) {
            api.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Stored under api.scanId as read when the runnable runs, before the listener
                    // is told.
                    ImagesRepository.storeImages(api.scanId, response);
                    // Requires idDocumentScanListener to be set; this call has no null check.
                    api.idDocumentScanListener.onIDDocumentScanned(scanResult, resultData, null);
                }
            });
        }

        @Override
        public void onGetImageError() {
            // A failed fetch is handled as an empty image set, so the completed scan is still
            // reported.
            onGetImagesFinished(new JSONObject());
        }
    }

    /** Sends the face pictures to the server (validateFace.json) to match them with the document. */
    public void validateFace(String scanId, List<Bitmap> faces, ValidationCheckListener listener) {
        if (!apiInitializationDone) {
            listener.onValidationChecked(NorsaVioValidationState.NOT_CHECKED, null, notInitializedError());
            return;
        }
        // Replaces the listener of any earlier validation.
        this.validationListener = listener;
        List<String> paths = new ArrayList<>();
        MultipartRequestBody body = new MultipartRequestBody();
        body.addString("licenseId", licenseId);
        body.addString("scanId", scanId);
        try {
            // Each face is saved as <scanId>_face<i>.jpg and sent as part face<i>; two faces give
            // face0 and face1.
            for (int i = 0; i < faces.size(); i++) {
                File file = saveImage(faces.get(i), scanId + "_face" + i);
                paths.add(file.getAbsolutePath());
                body.addFile("face" + i, file);
            }
        } catch (IOException e) {
            // A failure on any face stops before the request; files already written stay on disk.
            listener.onValidationChecked(NorsaVioValidationState.NOT_CHECKED, null,
                    new NorsaVioAPIError(NorsaVioAPIErrorCode.UNEXPECTED_ERROR));
            return;
        }
        // Only the first face path is passed separately; an empty list sends no faces and passes
        // null.
        String facePath = paths.isEmpty() ? null : paths.get(0);
        // The outcome is handled by ValidationRequestCallback with the FACE type and all saved
        // paths.
        HttpClient.create(90, 90, 90).post(baseUrl + "validateFace.json", body,
                new ValidationRequestCallback(this, NorsaVioValidationType.FACE, paths, null, null, facePath));
    }

    /**
     * Writes a JPEG at quality 95 into the scans folder, overwriting a file of the same name; a
     * null bitmap or failed compress becomes an IOException, and the stream is closed either way.
     */
    private File saveImage(Bitmap image, String name) throws IOException {
        File file = new File(getUserDataDirectoryPath("scans"), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (image == null || !image.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("Could not write " + file);
            }
        }
        return file;
    }

    // ---------------------------------------------------------------- unattended video

    /**
     * Starts the video session of scanId in container: UnattendedVideo registers the video
     * recorder engine (the video service), which EnginesManager's UNATTENDED_VIDEO flow runs next
     * to the document and face flows, handing them its frames.
     */
    public void startUnattendedVideoDetectingForView(ViewGroup container, String scanId, RecordingVideoStartedListener listener) {
        if (!apiInitializationDone) {
            listener.onVideoStarted(VideoUnattendedResult.ERROR, notInitializedError());
            return;
        }
        this.scanId = scanId;
        // Forgets any session stopped early before, so cancelUnattendedVideo reaches only the new
        // one.
        unfinishedVideo = null;
        // Built only for its effect, with the scan id, a fresh UUID and the container; the object
        // itself is not kept.
        new UnattendedVideo(scanId, UUID.randomUUID().toString(), container);
        EnginesManager manager = EnginesManager.getInstance();
        manager.setEnginesFlow(EnginesManager.Flow.UNATTENDED_VIDEO);
        manager.start(NorsaVioDocumentSide.FRONT, documentType, scanId);
        // Success means the recorder is registered and running right after start; the listener is
        // called synchronously either way.
        VideoRecorderEngine recorder = videoRecorder();
        if (recorder != null && recorder.isRunning()) {
            listener.onVideoStarted(VideoUnattendedResult.OK, null);
        } else {
            listener.onVideoStarted(VideoUnattendedResult.ERROR, new NorsaVioAPIError(NorsaVioAPIErrorCode.STARTING_VIDEO_ERROR));
        }
    }

    /** The recorder engine of the running video session, or null. */
    private VideoRecorderEngine videoRecorder() {
        // Looked up in EnginesManager on each call; the cast assumes VIDEO_RECORDER_ENGINE holds a
        // VideoRecorderEngine.
        return (VideoRecorderEngine) EnginesManager.getInstance().getEngines().get(EnginesManager.EngineType.VIDEO_RECORDER_ENGINE);
    }

    public void stopUnattendedVideo(RecordingVideoFinishedListener listener) {
        // Treated as a stop that reached its end.
        stopUnattendedVideo(listener, true);
    }

    /**
     * Ends the video session. Only a session that reached its end (completed) finishes OK; one
     * stopped before it stays open to cancelUnattendedVideo.
     */
    public void stopUnattendedVideo(RecordingVideoFinishedListener listener, boolean completed) {
        // Taken before the stop, so the engine is still at hand to keep in unfinishedVideo.
        VideoRecorderEngine recorder = videoRecorder();
        EnginesManager.getInstance().stopVideoUnattended();
        if (recorder != null) {
            // completed=false keeps the recorder for a later cancel, completed=true forgets any
            // kept one; with no recorder the field is left as it was.
            unfinishedVideo = completed ? null : recorder;
        }
        // No recorder, or a stop before the end, gives FINISHING_VIDEO_ERROR, though the session
        // has been stopped.
        if (recorder != null && completed) {
            listener.onVideoFinished(VideoUnattendedResult.OK, null);
        } else {
            listener.onVideoFinished(VideoUnattendedResult.ERROR, new NorsaVioAPIError(NorsaVioAPIErrorCode.FINISHING_VIDEO_ERROR));
        }
    }

    /**
     * Cancels the video session (running, or stopped before its end); with notifyServer the video
     * service is told the reason (an UnattendedVideoCancelReason text).
     */
    public void cancelUnattendedVideo(boolean notifyServer, String reason, RecordingVideoFinishedListener listener) {
        // Prefers the running recorder, falling back to one kept by an early stop.
        VideoRecorderEngine recorder = videoRecorder() != null ? videoRecorder() : unfinishedVideo;
        // Cleared in every case, so a kept session can be cancelled only once.
        unfinishedVideo = null;
        EnginesManager.getInstance().stopVideoUnattended();
        // With neither a running nor a kept session there is nothing to cancel.
        if (recorder == null) {
            listener.onVideoFinished(VideoUnattendedResult.ERROR,
                    new NorsaVioAPIError(NorsaVioAPIErrorCode.UNATTENDED_VIDEO_CANCEL_ERROR));
            return;
        }
        // Without notifyServer the session ends locally and the reason goes unused; the listener
        // still gets OK.
        if (notifyServer) {
            recorder.cancel(reason);
        }
        listener.onVideoFinished(VideoUnattendedResult.OK, null);
    }

    /** Switches the video session between its back camera (the document) and its front one (the face). */
    public void unattendedVideoSwitchCamera() {
        // Only a running, registered recorder can switch; otherwise the call only logs a warning.
        VideoRecorderEngine recorder = videoRecorder();
        if (recorder != null) {
            recorder.switchCamera();
        } else {
            Log.w(TAG, "No unattended video session");
        }
    }
}
