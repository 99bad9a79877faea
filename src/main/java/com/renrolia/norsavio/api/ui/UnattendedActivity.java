/*
 * Runs one unattended identity video session. It starts a recording, captures one or both sides of
 * an ID document with a four-second countdown before each detection, can show a code digit by
 * digit, then captures the user's face (single capture or head-movement liveness video) and
 * validates it against the scanned document. Control moves through library callbacks: video
 * started, then countdown, then document detection, then a document scan that runs while the face
 * stage goes on, then validation. The flags documentScanned, faceCaptured and validated meet in
 * finishIfReady, so the scan and the face capture may complete in either order. The exit paths
 * post a NorsaVioVideoDetectionResultEvent carrying videoResultData on the default EventBus and
 * unregister the tracks set on the NorsaVioAPI singleton.
 */
package com.renrolia.norsavio.api.ui;

import com.dravono.bnext.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.icu.util.Calendar;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrolia.face.ux.MFUXView;
import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.NorsaVioAPIError;
import com.renrolia.norsavio.api.NorsaVioAPIErrorCode;
import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.api.UnattendedVideoCancelReason;
import com.renrolia.norsavio.api.detection.detectionTrack.NorsaVioDetectionTrack;
import com.renrolia.norsavio.api.detection.detectionTrack.NorsaVioDocumentDetectionTrack;
import com.renrolia.norsavio.api.detection.detectionTrack.NorsaVioFaceDetectionTrack;
import com.renrolia.norsavio.api.detection.pojo.face.NorsaVioFaceDetectionFeedbackData;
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
import com.renrolia.norsavio.api.result.NorsaVioDetectionFeedbackResult;
import com.renrolia.norsavio.api.result.NorsaVioDetectionResult;
import com.renrolia.norsavio.api.result.NorsaVioDetectionResultData;
import com.renrolia.norsavio.api.result.NorsaVioFaceAcquisitorData;
import com.renrolia.norsavio.api.result.NorsaVioFaceAcquisitorResult;
import com.renrolia.norsavio.api.result.NorsaVioScanResult;
import com.renrolia.norsavio.api.result.NorsaVioScanResultData;
import com.renrolia.norsavio.api.result.NorsaVioValidationResultData;
import com.renrolia.norsavio.api.result.NorsaVioVideoDetectionResultData;
import com.renrolia.norsavio.api.result.NorsaVioVideoDetectionResultEvent;
import com.renrolia.norsavio.api.result.VideoUnattendedResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.ux.DetectorView;
import com.renrolia.norsavio.ux.OnMarginsUpdates;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The activity is its own face feedback, face acquisition and video feedback listener:
 * startFaceStage and the detectFace helpers pass `this` to the API, and the library then calls the
 * overrides near the end of the class.
 */
public class UnattendedActivity extends Activity implements FaceDetectionFeedbackListener, FaceAcquisitorListener, VideoFeedback {
    /**
     * Each activity records its own flow start in onCreate, and the elapsed-time fields below are
     * measured from it.
     */
    private double videoFlowStartMinutes;
    /**
     * The first call, from onCreate, stores the current time in the start field and returns 0.
     * Each later call returns the time elapsed since then. For example, with a stored start of
     * 5,000 and a call when the clock reads 5,095, the result is 95. A start value of zero means
     * "not yet recorded".
     */
    public double calculateToTimeVideoFlow() {
        double currentVideoFlowEndMinutes = 0;
        if(android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
            final Calendar calendar = Calendar.getInstance();
            // The value is the clock in whole seconds, so a flow that spans the top of the hour
            // still counts up. Below API 24 nothing is read and this method always returns 0.
            double minutesDuration = calendar.getTimeInMillis() / 1000;
            // The difference is computed before the start is stored, so the call that records the
            // start returns 0 rather than a full clock reading.
            currentVideoFlowEndMinutes = (videoFlowStartMinutes != 0) ? minutesDuration - videoFlowStartMinutes : 0;
            if (videoFlowStartMinutes == 0) {
                videoFlowStartMinutes = minutesDuration;
            }
        }
        return currentVideoFlowEndMinutes;
    }

    /**
     * Clearing running stops a pending countdown from starting a new detection in its onFinish.
     * Cancelling the timeout keeps it from firing cancelVideo a second time after the user has
     * already left.
     */
    @Override
    public void onBackPressed() {
        running = false;
        if(detectionTrack != null) {
            detectionTrack.onDestroy();
        }
        if(documentCountDownTimer != null) {
            documentCountDownTimer.cancel();
        }
        if(timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        // Once onFaceAcquired has set completed, back only tears down the track and timers. The
        // screen stays, and no cancel is sent to the API.
        if(!completed){
            super.onBackPressed();
            if(NorsaVioAPI.getInstance() != null){
                // USER_CANCELLED_ERROR maps to the USER_CANCELLED_ERROR cancel reason in
                // cancelReasonFor, and cancelVideo then posts the error event and finishes.
                cancelVideo(NorsaVioAPIErrorCode.USER_CANCELLED_ERROR);
            } else {
                logger.error("Cannot get instance of NorsaVioAPI when stop video in the onBakPressed() method");
            }
        }
    }

    private static final String TAG = "UnattendedActivity";

    // ----------------- OTP ---------------- //
    public static double timeLiveness; // tiempo transcurrido hasta la prueba de liveness
    /**
     * These static fields and timeLiveness hold values from calculateToTimeVideoFlow, measured
     * from this activity's flow start. They are static, so they keep the values written by the
     * latest activity after it finishes. startTimeOTP is set when the code is shown and endTimeOTP
     * when its button is tapped.
     */
    public static double startTimeOTP;
    public static double endTimeOTP;

    // ----------------------------------------//

    public static final String SCAN_ID = "SCAN_ID";
    /**
     * Intent extra keys, including SCAN_ID above. onCreate reads DOCUMENT_TYPE and SCAN_ID.
     * setupDetection reads OPERATION_MODE and TIMEOUT, which is in seconds and defaults to 80.
     */
    public static final String DOCUMENT_TYPE = "DOCUMENT_TYPE";
    public static final String OPERATION_MODE= "OPERATION_MODE";
    public static final String TIMEOUT = "TIMEOUT";

    // State
    private String scanId;
    /**
     * One instance is reused: prepareFaceView copies the face view's detection box into it with
     * set, and startFaceStage hands it to the face track as its bounds.
     */
    private final RectF detectionBox = new RectF();
    /**
     * The front image is kept only until the back arrives, so that both can go to a single
     * two-image scanDocument call.
     */
    private Bitmap frontImage;
    private Bitmap backImage;
    private NorsaVioDetectionTrack detectionTrack;
    private NorsaVioFaceDetectionTrack faceDetectionTrack;
    /**
     * The side that the next detectDocument call asks for. It starts as FRONT or BACK from the
     * operation mode and flips to BACK after a front capture.
     */
    private NorsaVioDocumentSide documentSide;
    /**
     * Read from the TIMEOUT extra in setupDetection. It must be set before startTimeoutTimer runs,
     * which is why onCreate starts that timer last.
     */
    private int timeoutSeconds;
    private CountDownTimer documentCountDownTimer;
    private CountDownTimer timeoutTimer;
    private MediaPlayer shutterPlayer;
    private ArrayList<Bitmap> faceImages;
    /**
     * Accumulates the captured images, the scanned document and the validation score, and is sent
     * with each result event, on both success and error.
     */
    private NorsaVioVideoDetectionResultData videoResultData;
    /**
     * Bound to the main looper, so its delayed runnables can touch views no matter which thread
     * schedules them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final EventBus eventBus = EventBus.getDefault();

    private NorsaVioDocumentType documentType;

    // Views
    private ViewGroup cameraContainer;
    private DetectorView detectorView;
    private TextView countDownView;
    private TextView progressMessageView;
    private TextView actionTextView;
    private RelativeLayout progressLayout;

    // -------------------- OTP ------------------- //

    private TextView otpDigit1;
    private TextView otpDigit2;
    private TextView otpDigit3;
    private TextView otpDigit4;
    private TextView otpDigit5;
    private TextView otpDigit6;
    private Button otpButton;
    // ---------------------------------------------//
    private final Logger logger = LoggerFactory.getLogger(NorsaVioAPI.class);

    Point textShadowOffset = null;
    private MFUXView faceView = null;
    /**
     * Once true, feedback and action messages go to faceView instead of actionTextView, and
     * currentActionMessage returns the face prompt.
     */
    private boolean faceMode = false;
    /**
     * Sides captured so far, compared against requiredSides in onDocumentDetected. Back-only mode
     * starts this at 1 so that one detection reaches 2.
     */
    private int scannedSides = 0;
    private int requiredSides = 2;
    /**
     * Cleared by back press and onDestroy so that a countdown finishing afterwards does not start
     * document detection.
     */
    private boolean running = true;

    private ImageView backButtonIcon;
    /**
     * These three flags are combined in finishIfReady: validation starts once both documentScanned
     * and faceCaptured are true, and the success result is posted once validated is also true.
     */
    private Boolean documentScanned = false;
    private Boolean faceCaptured = false;
    private Boolean validated = false;
    /**
     * Frames collected during the liveness video: appended while the face is held in
     * onFaceDetection, and replaced by the acquired list in onFaceAcquired.
     */
    private ArrayList<Bitmap> videoFaceFrames = new ArrayList<>();
    /**
     * Set once validation succeeds and the recording is stopped. It makes cancelVideo skip the
     * cancel call and sends later scan errors to stopAndFinish. onResume clears it again.
     */
    private boolean videoStopped = false;
    private boolean livenessVideo = false;
    /**
     * Set when a face is acquired. From then on, back press no longer leaves the screen or cancels
     * the video.
     */
    private Boolean completed = false;
    /**
     * The call order matters: initViews creates cameraContainer, which setupDetection and
     * startVideo hand to the library, and startTimeoutTimer needs the timeoutSeconds value that
     * setupDetection reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return value is ignored. This first call only records the flow start that later
        // timings subtract from.
        calculateToTimeVideoFlow();
        videoResultData = new NorsaVioVideoDetectionResultData();

        // The API singleton is pointed at this activity and locked to portrait before any track or
        // video call uses it.
        NorsaVioAPI.getInstance().setContext(this);
        NorsaVioAPI.getInstance().setFixedMode(NorsaVioAPI.FixedMode.PORTRAIT);

        // This local hides the documentType field. initViews converts the string and stores the
        // enum in the field.
        String documentType = getIntent().getStringExtra(DOCUMENT_TYPE);

        initViews(documentType);
        setupDetection();
        startVideo(getIntent().getStringExtra(SCAN_ID));

        startTimeoutTimer();
    }

    /**
     * The DOCUMENT_TYPE extra must be present and must match an enum constant, since valueOf is
     * applied to it directly.
     */
    private void initViews(String documentType) {

        // The extra must be the exact name of a NorsaVioDocumentType constant, or valueOf throws.
        this.documentType = NorsaVioDocumentType.valueOf(documentType);
        setContentView(R.layout.activity_unattended);
        // Keeps the display awake for the whole recording, which can run for up to the full
        // timeout without any touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        progressLayout = (RelativeLayout) findViewById(R.id.progress);
        // -- Otp  ---------- //
        otpDigit1 = (TextView) findViewById(R.id.numberOPT1);
        otpDigit2 = (TextView) findViewById(R.id.numberOPT2);
        otpDigit3 = (TextView) findViewById(R.id.numberOPT3);
        otpDigit4 = (TextView) findViewById(R.id.numberOPT4);
        otpDigit5 = (TextView) findViewById(R.id.numberOPT5);
        otpDigit6 = (TextView) findViewById(R.id.numberOPT6);
        otpButton = (Button) findViewById(R.id.buttonOTP);

        // ------------------------//
        progressMessageView = (TextView) findViewById(R.id.progess_message);
        countDownView = (TextView) findViewById(R.id.countDown);
        detectorView = (DetectorView) findViewById(R.id.detector_view);
        faceView = (MFUXView) findViewById(R.id.face_view);

        cameraContainer = (ViewGroup) findViewById(R.id.cameraViewContainer);
        actionTextView = (TextView) findViewById(R.id.actionText);
        backButtonIcon = (ImageView) findViewById(R.id.backButtonIcon);
        configureDetectorView();
        // The face track needs cameraContainer, so it is built after the views are found. It is
        // only registered with the API later, in startFaceStage.
        createFaceDetectionTrack();

        progressMessageView.setText(R.string.norsavio_starting_video_title);
        // faceMode is still false here, so this shows the one-side, front or back scanning
        // instruction.
        updateActionText();

        // The back icon is shown only when the API allows it, and it reuses onBackPressed so both
        // routes cancel the same way.
        if(backButtonIcon != null  && NorsaVioAPI.getInstance().isBackButtonUnattendedVisible()){
            backButtonIcon.setVisibility(View.VISIBLE);
            backButtonIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    private void createFaceDetectionTrack() {
        faceDetectionTrack = new NorsaVioFaceDetectionTrack(this.cameraContainer);
    }

    private void configureDetectorView() {
        detectorView.setText("");
        detectorView.setColorRectangleBorder(resolveThemeColor(R.attr.unattended_detection_rectangle_base_color));
        detectorView.setBackgroundColor(resolveThemeColor(R.attr.unattended_detection_bg));
        // Overlay margin changes are forwarded to the document track as its clear zone. The
        // listener casts detectionTrack, which setupDetection sets to a
        // NorsaVioDocumentDetectionTrack.
        detectorView.setMarginsListener(new OnMarginsUpdates() {
            @Override
            public void onUpdate(float left, float top, float right, float bottom) {
                ((NorsaVioDocumentDetectionTrack) detectionTrack).setClearZone(left, top, right, bottom);
            }
        });
    }

    private void setupDetection() {
        // equals is called on this value, so the OPERATION_MODE extra must be set.
        String operationMode = getIntent().getStringExtra(OPERATION_MODE);
        timeoutSeconds = getIntent().getIntExtra(TIMEOUT, 80);
        // With "SCAN_BOTH_SIDES" the flow needs 2 detections starting from FRONT at 0 sides. Any
        // other mode starts on BACK with 1 side already counted, so a single detection completes
        // the document step.
        if(operationMode.equals("SCAN_BOTH_SIDES")) {
            documentSide = NorsaVioDocumentSide.FRONT;
            requiredSides = 2;
        } else {
            documentSide = NorsaVioDocumentSide.BACK;
            scannedSides = 1;
        }
        detectionTrack = new NorsaVioDocumentDetectionTrack(cameraContainer);
        // The document track and its feedback listener are registered on the singleton here. The
        // finish paths set them back to null.
        NorsaVioAPI.getInstance().setDocumentDetectionTrack((NorsaVioDocumentDetectionTrack) detectionTrack);
        NorsaVioAPI.getInstance().setIdDocumentDetectionFeedbackListener(createDocumentFeedbackListener());
    }

    /**
     * Document detection waits for the video-started callback: only an OK result starts the first
     * countdown, and any other result ends the flow with the given error.
     */
    private void startVideo(String scanId) {
        this.scanId = scanId;
        NorsaVioAPI.getInstance().setFixedMode(NorsaVioAPI.FixedMode.PORTRAIT);
        NorsaVioAPI.getInstance().startUnattendedVideoDetectingForView(cameraContainer, scanId, new RecordingVideoStartedListener() {
            @Override
            public void onVideoStarted(VideoUnattendedResult resultType, NorsaVioAPIError error) {
                if(resultType == VideoUnattendedResult.OK) {
                    progressLayout.setVisibility(View.GONE);
                    startDocumentCountdown();
                } else {
                    stopAndFinish(error);
                }
            }
        });
        // The initial prompt is shown at once, before the start callback. DOCUMENT_NOT_DETECTED
        // has no case of its own in feedbackMessage, so it shows the current scanning instruction.
        showDetectionFeedback(NorsaVioDetectionFeedbackResult.DOCUMENT_NOT_DETECTED);
    }

    /**
     * Only DOCUMENT_DETECTED_HOLD_ON switches the border to the detected color, and every other
     * type resets it. The text goes to the face view or the action line according to faceMode.
     */
    private void showDetectionFeedback(NorsaVioDetectionFeedbackResult type) {
        String message = feedbackMessage(type);
        if(type == NorsaVioDetectionFeedbackResult.DOCUMENT_DETECTED_HOLD_ON) {
            detectorView.setColorRectangleBorder(resolveThemeColor(R.attr.unattended_detection_rectangle_detected_color));
        } else {
            detectorView.setColorRectangleBorder(resolveThemeColor(R.attr.unattended_detection_rectangle_base_color));
        }
        if(faceMode) {
            faceView.showMessage(message);
        } else {
            actionTextView.setText(message);
        }
        detectorView.invalidate();
    }

    /**
     * The stop listener reacts only to ERROR. The error event is posted and finish is called right
     * away, without waiting for the stop callback.
     */
    private void stopAndFinish(final NorsaVioAPIError error) {
        NorsaVioAPI.getInstance().stopUnattendedVideo(new RecordingVideoFinishedListener() {
            @Override
            public void onVideoFinished(VideoUnattendedResult resultType, NorsaVioAPIError error) {
                if(resultType == VideoUnattendedResult.ERROR){
                    finish();
                }
            }
        }, false);

        eventBus.post(new NorsaVioVideoDetectionResultEvent(error, videoResultData));
        NorsaVioAPI.getInstance().setDocumentDetectionTrack(null);
        NorsaVioAPI.getInstance().setFaceDetectionTrack(null);
        NorsaVioAPI.getInstance().setFaceDetectionFeedbackListener(null);
        finish();
    }

    /**
     * The order is significant. scannedSides is counted first, and onDocumentImage runs before
     * documentSide flips, so a front capture is stored as frontImage. In both-sides mode, the
     * first detection gives 1 side and flips to BACK with a new countdown. The second gives 2
     * sides, scans both images and moves on to the face stage.
     */
    private void onDocumentDetected(NorsaVioDetectionResultData resultData) {
        if(resultData != null) {
            scannedSides++;
            onDocumentImage(resultData.getImage());

            if(resultData.getDocumentSide() == NorsaVioDocumentSide.BACK) {
                videoResultData.addImage(NorsaVioImageType.BACK, resultData.getImage());
            } else if(resultData.getDocumentSide() == NorsaVioDocumentSide.FRONT) {
                documentSide = NorsaVioDocumentSide.BACK;
                videoResultData.addImage(NorsaVioImageType.FRONT, resultData.getImage());
                startDocumentCountdown();
            }
        }
        // When every required side is captured, the video switches camera, and after a 1000 ms
        // pause either the code screen or the face stage follows.
        if(scannedSides == requiredSides) {
            NorsaVioAPI.getInstance().unattendedVideoSwitchCamera();

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            detectorView.setVisibility(View.GONE);
                            // --------------------------------------- OTP -----------------------------------------------//
                            if (EnginesManager.getInstance().getOTPNumber() != null) { // valida si trae OTP
                                // The preview is mirrored here for the code screen, since
                                // startFaceStage is deferred until the button is tapped.
                                NorsaVioAPI.getInstance().mirrorCamera();
                                actionTextView.setTextSize(20f);
                                startTimeOTP = calculateToTimeVideoFlow();
                                actionTextView.setText(R.string.unattended_otp_description); // muestra el mensaje de otp
                                showOtp();// muestra el OTP en pantalla
                                otpButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The tap records endTimeOTP, hides the code views and
                                        // starts the face stage, so the face step waits on the
                                        // user.
                                        endTimeOTP = calculateToTimeVideoFlow();
                                        hideOtpViews();
                                        startFaceStage();
                                    }
                                });
                            } else {
                                startFaceStage();
                            }
                            // -------------------------------------------------------------------------------------------//
                        }
                    });
                }
            }, 1000);
        }
        // After each detection the border is reset to the base color, undoing any hold-on color
        // from the feedback.
        detectorView.setColorRectangleBorder(resolveThemeColor(R.attr.unattended_detection_rectangle_base_color));
        detectorView.invalidate();
    }

    /**
     * Runs a 4000 ms countdown with 1000 ms ticks on the number view, then asks for detection of
     * documentSide. It is called once after the video starts and again after a front capture.
     */
    private void startDocumentCountdown() {
        countDownView.setVisibility(View.VISIBLE);
        documentCountDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                UnattendedActivity.this.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       // Integer division truncates, so 2999 ms remaining shows as 2.
                       Integer secs = (int)(millisUntilFinished / 1000);
                       // While the countdown runs for the back side, the action text is refreshed
                       // so the prompt changes from front to back.
                       if(documentSide == NorsaVioDocumentSide.BACK && secs <= 1300) {
                           updateActionText();
                       }
                       countDownView.setText(secs.toString());
                   }
                });
            }

            @Override
            public void onFinish() {
                UnattendedActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countDownView.setVisibility(View.INVISIBLE);
                    }
                });
                // Detection starts only if the activity is still running, because a timer that was
                // already past its end can still deliver onFinish.
                if(running){
                    NorsaVioAPI.getInstance().detectDocument(documentSide, createDocumentDetectionListener());
                }
            }
        }.start();
    }

    /**
     * An OK result plays the shutter sound and records the capture. Any other result ends the flow
     * with the library's error.
     */
    private IDDocumentDetectionListener createDocumentDetectionListener() {

        return new IDDocumentDetectionListener() {
            @Override
            public void onIDDocumentDetected(NorsaVioDetectionResult resultType, NorsaVioDetectionResultData resultData, NorsaVioAPIError error) {
                if(resultType == NorsaVioDetectionResult.OK) {
                    shootSound();
                    onDocumentDetected(resultData);
                } else {
                    stopAndFinish(error);
                }
            }

        };
    }

    /**
     * Bridges document feedback to the overlay: messages and border color through
     * showDetectionFeedback, and orientation changes to detectorView.
     */
    private IDDocumentDetectionFeedbackListener createDocumentFeedbackListener() {
        return  new IDDocumentDetectionFeedbackListener() {
            @Override
            public void onIDDocumentDetection(NorsaVioDetectionFeedbackResult type) {
                showDetectionFeedback(type);
            }

            @Override
            public void onNewOrientationDetected(int orientation) {
                detectorView.setOrientation(orientation);
                detectorView.invalidate();
            }
        };
    }

    /**
     * A new listener is made for each scanDocument call. Its outcome sets documentScanned or ends
     * the flow.
     */
    private IDDocumentScanListener createDocumentScanListener() {
        return new IDDocumentScanListener() {
            @Override
            public void onIDDocumentScanned(NorsaVioScanResult resultType, NorsaVioScanResultData resultData, NorsaVioAPIError error) {
                // While the video is still recording, a scan error cancels it with the error's
                // code as the cancel reason. After validation has stopped the video, the same
                // error goes to stopAndFinish. A COMPLETED result without data or a document
                // matches no branch and is ignored.
                if (resultType == NorsaVioScanResult.ERROR && !videoStopped) {
                    cancelVideo(error.getErrorCode());
                } else if(resultType == NorsaVioScanResult.COMPLETED && resultData != null && resultData.getIdDocument() != null) {
                    // The face image cut from the document and the parsed document are stored.
                    // finishIfReady then starts validation if the face has already been captured.
                    videoResultData.addImage(NorsaVioImageType.FACE_DOCUMENT, resultData.getImage(scanId, NorsaVioImageType.FACE_DOCUMENT));
                    videoResultData.setIdDocument(resultData.getIdDocument());
                    documentScanned = true;
                    finishIfReady();
                } else if(resultType == NorsaVioScanResult.ERROR) {
                    stopAndFinish(error);
                }
            }
        };
    }

    /**
     * Maps API error codes to cancel reason strings. Any other code leaves the result null, and
     * that null is passed on as the reason.
     */
    private String cancelReasonFor(NorsaVioAPIErrorCode code){
        String result = null;
        switch (code){
            case USER_CANCELLED_ERROR:
                result = UnattendedVideoCancelReason.USER_CANCELLED_ERROR.toString();
                break;
            case TIMEOUT_ERROR:
                result = UnattendedVideoCancelReason.TIMEOUT_ERROR.toString();
                break;
            case DOCUMENT_NOT_CLASSIFIED:
                result = UnattendedVideoCancelReason.DOCUMENT_NOT_CLASSIFIED_ERROR.toString();
                break;
            case DOCUMENT_NOT_VALID:
                result = UnattendedVideoCancelReason.DOCUMENT_NOT_VALID_ERROR.toString();
                break;
            case ERROR_SCAN_PROCESS_IS_NOT_VALID:
                result = UnattendedVideoCancelReason.IDENTITY_VERIFICATION_NOT_VALID_ERROR.toString();
                break;
        }

        return result;
    }

    /**
     * Like stopAndFinish, but without a stop call. cancelVideo uses it after the cancel callback,
     * when the recording has already been handled.
     */
    private void finishWithError(NorsaVioAPIError error){
        eventBus.post(new NorsaVioVideoDetectionResultEvent(error, videoResultData));
        NorsaVioAPI.getInstance().setDocumentDetectionTrack(null);
        NorsaVioAPI.getInstance().setFaceDetectionTrack(null);
        NorsaVioAPI.getInstance().setFaceDetectionFeedbackListener(null);
        finish();
    }

    /**
     * The first branch starts validation once the face and the document are both ready and
     * validation has not run yet. The second posts the success event with a null error once
     * validation is done, a document is present and the face stage is active.
     */
    private void finishIfReady(){
        if(faceCaptured && documentScanned && !validated){
            NorsaVioAPI.getInstance().validateFace(scanId, faceImages, createValidationListener());
        }else if(validated && (videoResultData.getIdDocument() != null) && faceMode){
            eventBus.post(new NorsaVioVideoDetectionResultEvent(null, videoResultData));
            NorsaVioAPI.getInstance().setDocumentDetectionTrack(null);
            NorsaVioAPI.getInstance().setIdDocumentDetectionFeedbackListener(null);
            NorsaVioAPI.getInstance().setFaceDetectionTrack(null);
            NorsaVioAPI.getInstance().setFaceDetectionFeedbackListener(null);
            finish();
        }
    }


    /**
     * For BACK, backImage has just been set, so the null test depends only on frontImage. In
     * back-only mode there is no front image and a one-side scan is sent. In both-sides mode, both
     * images go together. A FRONT image is only stored, and no scan is sent for it.
     */
    private void onDocumentImage(Bitmap image) {
        if(documentSide == NorsaVioDocumentSide.BACK) {
            backImage = image;
            if((frontImage == null) || (backImage == null)) {
                NorsaVioAPI.getInstance().scanDocument(documentSide, scanId, backImage, createDocumentScanListener());
            } else {
                NorsaVioAPI.getInstance().scanDocument(scanId, frontImage, backImage, createDocumentScanListener());
            }
        } else {
            frontImage = image;
        }
    }

    /**
     * Maps each known feedback type to its string. Other types, such as DOCUMENT_NOT_DETECTED,
     * fall to currentActionMessage, which in face mode also mirrors the camera and shows the face
     * view.
     */
    private String feedbackMessage(NorsaVioDetectionFeedbackResult type) {
        String feedbackMessage;
        switch (type){
            case DOCUMENT_DETECTED_HOLD_ON:
                feedbackMessage = getString(R.string.norsavio_preparing_capture);
                break;
            case DOCUMENT_TOO_FAR:
                feedbackMessage = getString(R.string.norsavio_document_too_far);
                break;
            case DARK_FRAME:
                feedbackMessage = getString(R.string.norsavio_dark_frame);
                break;
            case SPARKLY_FRAME:
                feedbackMessage = getString(R.string.norsavio_sparkly_frame);
                break;
            case DOCUMENT_OUT_OF_OVERLAY_BOUNDS:
                feedbackMessage = getString(R.string.norsavio_out_of_overlay);
                break;
            case OVEREXPOSED_FRAME:
                feedbackMessage = getString(R.string.norsavio_overexposed_frame);
                break;
            case BAD_DOCUMENT_TD2:
                feedbackMessage = getString(R.string.norsavio_bad_td2);
                break;
            case BAD_DOCUMENT_TD1_FRONT:
                feedbackMessage = getString(R.string.norsavio_bad_front_td1);
                break;
            case BAD_DOCUMENT_TD1_BACK:
                feedbackMessage = getString(R.string.norsavio_bad_back_td1);
                break;
            case BAD_DOCUMENT_TD3:
                feedbackMessage = getString(R.string.norsavio_bad_td3);
                break;
            case DETECTING_FACE:
                feedbackMessage = getString(R.string.norsavio_default_face_preparing_capture);
                break;
            case FACE_NOT_DETECTED:
                feedbackMessage = getString(R.string.norsavio_default_face_action);
                break;
            case FACE_TOO_FAR:
                feedbackMessage = getString(R.string.norsavio_default_face_too_far);
                break;
            case FACE_OUT_OF_OVERLAY_BOUNDS:
                feedbackMessage = getString(R.string.norsavio_default_face_out_of_bounds);
                break;
            case MOUTH_OCCLUSION:
                feedbackMessage = getString(R.string.norsavio_default_mouth_oclussion);
                break;
            default:
                feedbackMessage = currentActionMessage();
        }
        return  feedbackMessage;
    }

    /**
     * Resolves a theme attribute to its resource id and reads that as a color, so each attribute
     * passed in must reference a color resource.
     */
    private int resolveThemeColor(int r) {
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(r, typedValue, true);
        return getResources().getColor(typedValue.resourceId);
    }

    /**
     * The stop request is always sent. The cancel with a reason is sent only while the video has
     * not been stopped by validation. The error event is posted only from the cancel callback, so
     * when videoStopped is true the activity closes only if the stop reports ERROR. For example,
     * the timeout posts TIMEOUT_ERROR with the TIMEOUT_ERROR reason.
     */
    private void cancelVideo(NorsaVioAPIErrorCode code){
        NorsaVioAPI.getInstance().stopUnattendedVideo(new RecordingVideoFinishedListener() {
            @Override
            public void onVideoFinished(VideoUnattendedResult resultType, NorsaVioAPIError error) {
                if(resultType == VideoUnattendedResult.ERROR){
                    finish();
                }
            }
        }, false);

        if(!videoStopped){
            String reason = cancelReasonFor(code);
            NorsaVioAPI.getInstance().cancelUnattendedVideo(true, reason, new RecordingVideoFinishedListener() {
                @Override
                public void onVideoFinished(VideoUnattendedResult resultType, NorsaVioAPIError error) {
                    NorsaVioAPIError e = new NorsaVioAPIError(code);
                    finishWithError(e);
                }
            });
        }
    }

    /**
     * Mirrors the back-press cleanup so that no timer or countdown calls into the API after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        running = false;
        if(documentCountDownTimer != null) {
            documentCountDownTimer.cancel();
        }
        if(timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if(detectionTrack != null){
            detectionTrack.onDestroy();
        }
    }

    /**
     * The player is created on first use and then reused. MediaPlayer.create returns null when the
     * file cannot be loaded, so the sound is skipped in that case.
     */
    public void shootSound() {

        if(shutterPlayer == null) {
            shutterPlayer = android.media.MediaPlayer.create(this, Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
        }

        if( shutterPlayer != null )  {
            shutterPlayer.start();
        }
    }

    /**
     * Color resources are read as strings because the face view setters here take the value from
     * getString, which is why the ResourceType lint warning is suppressed.
     */
    @SuppressLint("ResourceType")
    private void applyFaceViewStyle(){
        int shadowOffset = getResources().getDimensionPixelOffset(R.dimen.ms_face_text_shadow_offset);
        textShadowOffset = new Point(shadowOffset, shadowOffset);

        faceView.setTextShadowOffset(textShadowOffset);
        faceView.setAnimationLineColor(getString(R.color.ms_face_animation_line_color));
        faceView.setTextColor(getString(R.color.ms_face_text_color));
        faceView.setTextShadowColor(getString(R.color.ms_face_text_shadow_color));
    }

    /**
     * Posted to the face view so that setup and reading its detection box happen on the UI thread.
     * startFaceStage reads detectionBox in a runnable queued after this one.
     */
    private void prepareFaceView(){
        faceView.post(new Runnable() {
            @Override
            public void run() {
                applyFaceViewStyle();
                faceView.initView();
                faceView.showOverlayLayer();
                faceView.showDetectingAnimation();

                detectionBox.set(faceView.getDetectionBox());
            }
        });
    }

    /**
     * In face mode this is not a pure lookup: it mirrors the camera and makes the face view
     * visible, and feedbackMessage's default case reaches it too.
     */
    private String currentActionMessage() {
        if(faceMode) {
            NorsaVioAPI.getInstance().mirrorCamera();
            faceView.setVisibility(View.VISIBLE);
            return getString(R.string.norsavio_default_searching_face);
        } else {
            // A one-side document uses its own prompt. Otherwise documentSide picks the front or
            // back prompt.
            if(NorsaVioAPI.getInstance().isOneSideDocument(documentType)) {
                return getString(R.string.norsavio_scanning_one_side_document);
            } else {
                if(documentSide == NorsaVioDocumentSide.FRONT) {
                    return getString(R.string.norsavio_scanning_front_side_document);
                } else {
                    return getString(R.string.norsavio_scanning_back_side_document);
                }
            }
        }
    }

    /**
     * The action line is hidden first and shown again only in document mode, so in face mode the
     * message appears only on the face view.
     */
    private void updateActionText() {
        actionTextView.setVisibility(View.GONE);
        String actionMessage = currentActionMessage();
        if(faceMode) {
            faceView.showMessage(actionMessage);
        } else {
            actionTextView.setText(actionMessage);
            actionTextView.setVisibility(View.VISIBLE);
        }
    }

    private void detectFaceWithDefaultMode(){
        NorsaVioAPI.getInstance().detectFace(NorsaVioFaceValidationMode.DEFAULT, this);
    }

    /**
     * The activity is passed as both the face acquisition listener and the video feedback
     * listener, and the API supplies its own video acquisitor listener.
     */
    private void detectFaceVideoLivenessWithHeadMovement(){
        NorsaVioAPI.getInstance().detectFaceVideoLiveness(NorsaVioFaceValidationMode.LIVENESS_VIDEO_HEAD_MOVEMENT, this, NorsaVioAPI.getInstance().getNorsaVioVideoAcquisitorListener(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(detectionTrack != null){
            detectionTrack.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing videoStopped on each resume means cancelVideo will send its cancel call again
        // after the activity returns to the foreground.
        videoStopped = false;
        // Pause and resume are forwarded to the document track so that it follows the activity
        // lifecycle.
        if(detectionTrack != null){
            detectionTrack.onResume();
        }
    }


    // ----------------------------- OTP ---------------------------------//
    private void showOtp(){
          // Each of the six views gets one character of the code, read from the engines manager.
          // The code must be at least six characters long or substring throws, and any characters
          // past the sixth are not shown.
          otpButton.setVisibility(View.VISIBLE);
          otpButton.setEnabled(true);
          otpDigit1.setVisibility(View.VISIBLE);
          otpDigit1.setText(EnginesManager.getInstance().getOTPNumber().substring(0, 1));
          otpDigit2.setVisibility(View.VISIBLE);
          otpDigit2.setText(EnginesManager.getInstance().getOTPNumber().substring(1, 2));
          otpDigit3.setVisibility(View.VISIBLE);
          otpDigit3.setText(EnginesManager.getInstance().getOTPNumber().substring(2, 3));
          otpDigit4.setVisibility(View.VISIBLE);
          otpDigit4.setText(EnginesManager.getInstance().getOTPNumber().substring(3, 4));
          otpDigit5.setVisibility(View.VISIBLE);
          otpDigit5.setText(EnginesManager.getInstance().getOTPNumber().substring(4, 5));
          otpDigit6.setVisibility(View.VISIBLE);
          otpDigit6.setText(EnginesManager.getInstance().getOTPNumber().substring(5, 6));

    }

    /**
     * Hides the six digit views and the button before the face stage takes over the screen.
     */
    private void hideOtpViews(){
        otpDigit1.setVisibility(View.GONE);
        otpDigit2.setVisibility(View.GONE);
        otpDigit3.setVisibility(View.GONE);
        otpDigit4.setVisibility(View.GONE);
        otpDigit5.setVisibility(View.GONE);
        otpDigit6.setVisibility(View.GONE);
        otpButton.setVisibility(View.GONE);
    }

    /**
     * Switches the screen into face capture. The engine set decides between head-movement liveness
     * video and the default single capture.
     */
    private void startFaceStage() {
        faceMode = true;
        actionTextView.setVisibility(View.GONE);
        faceView.setVisibility(View.VISIBLE);

        if(EnginesManager.getInstance().getEngines().containsKey(EnginesManager.EngineType.FACE_LIVENESS_VIDEO_HEAD)){
            livenessVideo = true;
        }
        prepareFaceView();

        // The zero delay queues this after the runnable posted in prepareFaceView, so detectionBox
        // is already filled when it is passed to the face track.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateActionText();
                faceDetectionTrack.setFaceBounds(detectionBox);
                // Both registrations must come before detection starts, so that face feedback
                // reaches onFaceDetection from the first frame.
                NorsaVioAPI.getInstance().setFaceDetectionTrack(faceDetectionTrack);
                NorsaVioAPI.getInstance().setFaceDetectionFeedbackListener(UnattendedActivity.this);

                if(livenessVideo){
                    detectFaceVideoLivenessWithHeadMovement();
                }else{
                    detectFaceWithDefaultMode();
                }
            }
        }, 0);
    }

    /**
     * Any result other than FACE_ACQUIRED ends the flow with the given error. In single-capture
     * mode the face is stored and validation is triggered here. In liveness mode only the frames
     * are stored, and onVideoFinished completes the capture.
     */
    @Override
    public void onFaceAcquired(NorsaVioFaceAcquisitorResult result, final NorsaVioFaceAcquisitorData data, NorsaVioAPIError error) {
        if(NorsaVioFaceAcquisitorResult.FACE_ACQUIRED.equals(result)){
            Log.d(TAG, "onFaceAquired"+result.name());
            completed = true;
            if(!livenessVideo){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        faceView.showMessage(getString(R.string.norsavio_default_face_acquired));
                        faceView.showDetectedAnimation();
                        faceView.showMessage(getString(R.string.norsavio_face_video_success));
                    }
                });

                // A 3000 ms delay leaves the success animation on screen before the first face is
                // stored and the progress overlay appears.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoResultData.addImage(NorsaVioImageType.FACE_NOW, data.getFaces().get(0));
                        faceCaptured = true;

                        faceImages = data.getFaces();
                        progressMessageView.setText(R.string.norsavio_dialog_scanning_title);
                        progressLayout.setVisibility(View.VISIBLE);
                        // If the document scan is still running, the scan listener's call to
                        // finishIfReady starts validation once documentScanned is set.
                        if(documentScanned){
                            NorsaVioAPI.getInstance().validateFace(scanId, faceImages, createValidationListener());
                        }
                    }
                }, 3000L);

            }else{
                videoFaceFrames = data.getFaces();
                // The first frame of the liveness video becomes the FACE_NOW image. faceCaptured
                // stays false until onVideoFinished.
                videoResultData.addImage(NorsaVioImageType.FACE_NOW, videoFaceFrames.get(0));
            }

        }else{
            //Finish when error
            stopAndFinish(error);
        }
    }

    /**
     * Any validation error cancels the video with ERROR_SCAN_PROCESS_IS_NOT_VALID. On success the
     * timeout is stopped, the recording is stopped, the score is saved and finishIfReady posts the
     * result.
     */
    private ValidationCheckListener createValidationListener(){
        return new ValidationCheckListener() {
            @Override
            public void onValidationChecked(NorsaVioValidationState result, NorsaVioValidationResultData data, NorsaVioAPIError error) {
                if(error != null) {
                    cancelVideo(NorsaVioAPIErrorCode.ERROR_SCAN_PROCESS_IS_NOT_VALID);
                }else{
                    // Cancelling the timeout here stops it from firing cancelVideo during the
                    // final stop and result posting.
                    timeoutTimer.cancel();
                    videoStopped = true;
                    NorsaVioAPI.getInstance().stopUnattendedVideo(new RecordingVideoFinishedListener() {
                        @Override
                        public void onVideoFinished(VideoUnattendedResult result, NorsaVioAPIError error) {
                            if(result == VideoUnattendedResult.ERROR){
                                // The stop result only matters on ERROR. Otherwise finishIfReady,
                                // called just below, posts the success event.
                                finishWithError(error);
                            }
                        }
                    });
                    if(data != null) {
                        videoResultData.setScore(data.getScore());
                    }
                    validated = true;
                    finishIfReady();
                }
            }
        };
    }

    /**
     * The total is timeoutSeconds × 1000, so the default of 80 gives 80,000 ms. Ticks do nothing,
     * and at the end the video is cancelled with TIMEOUT_ERROR.
     */
    private void startTimeoutTimer() {
        timeoutTimer = new CountDownTimer(timeoutSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                cancelVideo(NorsaVioAPIErrorCode.TIMEOUT_ERROR);
            }
        }.start();
    }

    /**
     * In liveness mode each hold-on frame is collected, and FACE_NOW is set from the first
     * collected frame. Every call, including those with null feedback data, ends by showing the
     * matching message.
     */
    @Override
    public void onFaceDetection(NorsaVioDetectionFeedbackResult type, NorsaVioFaceDetectionFeedbackData feedbackData) {
        if(feedbackData != null && type != null) {
            if(type.equals(NorsaVioDetectionFeedbackResult.FACE_DETECTED_HOLD_ON) && livenessVideo) {
                videoFaceFrames.add(feedbackData.getFaceImage());
                videoResultData.addImage(NorsaVioImageType.FACE_NOW, videoFaceFrames.get(0));
            }

            Log.d(TAG, "onFaceDetection: " + type.name() + " progress=" + feedbackData.getProgress());
        } else if (type != null) {
            Log.d(TAG, "onFaceDetection: " +type.name());
        }

        showFeedbackMessage(type);
    }

    private void showFeedbackMessage(NorsaVioDetectionFeedbackResult type){

        String feedbackMessage = feedbackMessage(type);

        faceView.showMessage(feedbackMessage);
    }

    /**
     * Orientation changes are not used during face capture. Document orientation is handled by the
     * document feedback listener instead.
     */
    @Override
    public void onNewOrientationDetected(int orientation) {

    }

    /**
     * new Handler() binds to the looper of the calling thread. After 2000 ms the collected frames
     * become faceImages, faceCaptured is set and validation starts if the document is ready.
     */
    @Override
    public void onVideoFinished() {
        Handler handler = new Handler();
        faceView.showMessage(getString(R.string.norsavio_face_video_success));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressMessageView.setText(R.string.norsavio_dialog_scanning_title);
                progressLayout.setVisibility(View.VISIBLE);
                faceCaptured = true;
                faceImages = videoFaceFrames;
                // Validation here runs only if the document scan has already completed. Otherwise
                // finishIfReady starts it once documentScanned is set.
                if(documentScanned){
                    NorsaVioAPI.getInstance().validateFace(scanId, videoFaceFrames, createValidationListener());
                }
            }
        }, 2000L);
    }

    @Override
    public void onVideoStarted() {
        Log.d(TAG, "OnVideoStarted");
    }

    /**
     * timeLiveness records seconds since the flow start. Four seconds after the face is acquired,
     * the prompt changes to the head-turn instruction and its animation.
     */
    @Override
    public void preparingVideo(){
        Log.d(TAG, "preparingVideo");
        timeLiveness = calculateToTimeVideoFlow();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                faceView.showDetectedAnimation();
                faceView.showMessage(getString(R.string.norsavio_default_face_acquired));
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        faceView.showMessage(getString(R.string.norsavio_face_video_turn_head));
                        faceView.showMovementAnimation();
                    }
                }, 4000L);
            }
        });

    }
}
