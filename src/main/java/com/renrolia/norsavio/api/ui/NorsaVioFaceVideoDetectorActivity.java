/*
 * Runs a video liveness capture screen. onCreate reads the validation mode and picks a portrait or
 * landscape layout from the API's fixed mode. Each onResume restyles the feedback view, builds a
 * detection track over the camera view, starts video liveness detection on the shared NorsaVioAPI
 * and notifies any view-presented listener. The API calls back into this activity as feedback
 * listener through onFaceDetection and as video feedback through preparingVideo, onVideoStarted
 * and onVideoFinished, while acquisition results go to listeners the API already holds. Prompts
 * are mirrored in the feedback view and a TextView. Delayed steps share one main-thread handler,
 * which back press clears before reporting cancellation.
 */
package com.renrolia.norsavio.api.ui;

import com.dravono.bnext.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrolia.face.ux.MFUXView;
import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.detection.detectionTrack.NorsaVioFaceDetectionTrack;
import com.renrolia.norsavio.api.detection.pojo.face.NorsaVioFaceDetectionFeedbackData;
import com.renrolia.norsavio.api.event.DetectedEvent;
import com.renrolia.norsavio.api.event.FaceDetectedEvent;
import com.renrolia.norsavio.api.face.NorsaVioFaceValidationMode;
import com.renrolia.norsavio.api.face.VideoFeedback;
import com.renrolia.norsavio.api.listener.FaceDetectionFeedbackListener;
import com.renrolia.norsavio.api.result.NorsaVioDetectionFeedbackResult;

import org.greenrobot.eventbus.EventBus;

/**
 * This class implements a default view to capture selfie and liveness images.
 *
 */


public class NorsaVioFaceVideoDetectorActivity extends Activity
        implements FaceDetectionFeedbackListener, VideoFeedback {
    private static final String logTag = NorsaVioFaceVideoDetectorActivity.class
            .getSimpleName();
    /**
     * Intent extra to pass face validation mode needed
     */
    public static final String VALIDATION_MODE_EXTRA = "VALIDATION_MODE";
    protected NorsaVioFaceDetectionTrack detectionTrack;

    /**
     * One RectF instance is handed to every detection track; it is set only when the runnable
     * posted in startVideoDetection runs.
     */
    private final RectF faceBounds = new RectF();
    private NorsaVioFaceValidationMode validationMode;
    /**
     * Shared by the turn-head prompt and the delayed finish, so the
     * removeCallbacksAndMessages(null) call in onBackPressed cancels both.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    Point textShadowOffset = null;
    private MFUXView feedbackView = null;
    // Only the first detection feedback is shown
    private boolean feedbackShown = false;


    /**
     * Text copy of the feedback view's messages, taken from R.id.errorMessage in both layouts; it
     * shows progress and success text as well as errors.
     */
    TextView errorMessageView;


    private void notifyViewDismissed() {
        // Both view listeners are optional on the API; an unset listener is simply skipped.
        if (NorsaVioAPI.getInstance().getViewDismissedListener() != null) {
            NorsaVioAPI.getInstance().getViewDismissedListener().onViewDismissed();
        }
    }

    private void notifyViewPresented() {
        if (NorsaVioAPI.getInstance().getViewPresentedListener() != null) {
            NorsaVioAPI.getInstance().getViewPresentedListener().onViewPresented();
        }
    }


    private void startLivenessDetection() {
        // Passes the acquisition and video listeners already stored on the API back into it, with
        // this activity as the VideoFeedback that receives preparingVideo and onVideoFinished.
        NorsaVioAPI.getInstance().detectFaceVideoLiveness(validationMode, NorsaVioAPI.getInstance().getNorsaVioFaceAcquisitorListener(), NorsaVioAPI.getInstance().getNorsaVioVideoAcquisitorListener(), this);

    }

    @Override
    public void onBackPressed() {
        Log.d(logTag, "onBackPressed");
        DetectedEvent detectedEvent = new FaceDetectedEvent();
        detectedEvent.setResult(RESULT_CANCELED);
        EventBus.getDefault().post(detectedEvent);
        NorsaVioAPI.getInstance().setFaceDetectionTrack(null);
        // Drops any pending turn-head prompt or delayed finish, so they cannot run after the
        // cancelled screen closes.
        handler.removeCallbacksAndMessages(null);
        notifyViewDismissed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readValidationMode();
        initViews();

        // Unlike the still-capture screen, no fixed mode is set here; initViews has already used
        // whatever mode the API held.
        NorsaVioAPI.getInstance().setContext(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detectionTrack.onDestroy();
        // The context is restored and the listener cleared only if no other screen has registered
        // itself since, so a newer activity's registration survives.
        if (NorsaVioAPI.getInstance().getContext() == this) {
            NorsaVioAPI.getInstance().setFaceDetectionFeedbackListener(null);
            NorsaVioAPI.getInstance().setContext(getApplicationContext());
        }

    }

    @Override
    public void onFaceDetection(NorsaVioDetectionFeedbackResult result, NorsaVioFaceDetectionFeedbackData data) {
        if (result != null && data != null) {
            Log.d(logTag, "onFaceDetection: " + result.name() + " progress=" + data.getProgress());
        } else if (result != null) {
            Log.d(logTag, "onFaceDetection: " + result.name());
        }
        // Every result is forwarded; showFeedbackMessage displays only the first one it receives.
        showFeedbackMessage(result);
    }


    @Override
    protected void onPause() {
        super.onPause();
        detectionTrack.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rebuilds the track and restarts liveness detection from the beginning.
        startVideoDetection();
        detectionTrack.onResume();
    }

    @Override
    public void onVideoFinished() {
        // The track and the activity acquisition listener are unregistered before success is
        // shown; the 2000 ms delay keeps the message visible before dismissal and finish.
        NorsaVioAPI.getInstance().setFaceDetectionTrack(null);
        NorsaVioAPI.getInstance().setActivityFaceAcquisitorListener(null);
        Handler mHandler = handler;
        feedbackView.showMessage(getString(R.string.norsavio_face_video_success));
        errorMessageView.setText(R.string.norsavio_face_video_success);
        mHandler.postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     notifyViewDismissed();
                                     finish();
                                 }
                             }
                , 2000);
    }

    @Override
    public void onVideoStarted() {
        Log.d(logTag, "OnVideoStarted");
    }

    @Override
    public void preparingVideo() {
        // runOnUiThread runs the block at once if already on the UI thread and queues it
        // otherwise, so the view updates happen on the UI thread whichever thread calls in.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                feedbackView.showDetectedAnimation();
                feedbackView.showMessage(getString(R.string.norsavio_default_face_acquired));
                errorMessageView.setText(R.string.norsavio_default_face_acquired);
                // Four seconds after the acquired message, the prompt switches to the turn-head
                // instruction with the movement animation; back press cancels this step.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        feedbackView.showMessage(getString(R.string.norsavio_face_video_turn_head));
                        errorMessageView.setText(R.string.norsavio_face_video_turn_head);
                        feedbackView.showMovementAnimation();
                    }
                }, 4000);
            }
        });
    }

    /**
     * synchronized so two feedback callbacks arriving together cannot both pass the check. Nothing
     * resets the flag, so only the very first result of the activity's life is displayed, even
     * across resumes.
     */
    private synchronized void showFeedbackMessage(NorsaVioDetectionFeedbackResult result) {
        if (!feedbackShown) {
            feedbackShown = true;
            switch (result) {
                case DETECTING_FACE:
                    feedbackView.showMessage(getString(R.string.norsavio_face_video_detecting_face));
                    errorMessageView.setText(getString(R.string.norsavio_face_video_detecting_face));
                    break;
                case FACE_NOT_DETECTED:
                    feedbackView.showMessage(getString(R.string.norsavio_face_video_face_not_detected));
                    errorMessageView.setText(getString(R.string.norsavio_face_video_face_not_detected));
                    break;
                case DARK_FRAME:
                    feedbackView.showMessage(getString(R.string.norsavio_default_face_dark_image));
                    errorMessageView.setText(R.string.norsavio_default_face_dark_image);
                    break;
                case OVEREXPOSED_FRAME:
                    feedbackView.showMessage(getString(R.string.norsavio_default_face_overexposed_image));
                    errorMessageView.setText(R.string.norsavio_default_face_overexposed_image);
                    break;
                case MOUTH_OCCLUSION:
                    feedbackView.showMessage(getString(R.string.norsavio_default_mouth_oclussion));
                    errorMessageView.setText(R.string.norsavio_default_mouth_oclussion);
                    break;
                case FACE_OUT_OF_OVERLAY_BOUNDS:
                    feedbackView.showMessage(getString(R.string.norsavio_default_face_out_of_bounds));
                    errorMessageView.setText(R.string.norsavio_default_face_out_of_bounds);
                    break;
                case FACE_TOO_FAR:
                    feedbackView.showMessage(getString(R.string.norsavio_default_face_too_far));
                    errorMessageView.setText(R.string.norsavio_default_face_too_far);
                    break;
                default:
                    //Do nothing
            }
        }
    }

    @SuppressLint("ResourceType")
    private void applyViewStyle() {

        // getDimensionPixelSize rounds instead of truncating, so 2.6 px becomes 3, and a non-zero
        // size under one pixel becomes 1.
        int shadowOffset = getResources().getDimensionPixelSize(R.dimen.ms_face_text_shadow_offset);
        textShadowOffset = new Point(shadowOffset, shadowOffset);
        feedbackView.setTextShadowOffset(textShadowOffset);

        feedbackView.setAnimationLineColor(getString(R.color.ms_face_animation_line_color));
        feedbackView.setTextColor(getString(R.color.ms_face_text_color));
        feedbackView.setTextShadowColor(getString(R.color.ms_face_text_shadow_color));

    }

    private void initViews() {

        // The layout is chosen once, at creation, from the API's fixed mode; the same check is
        // repeated when the face bounds are computed.
        if (NorsaVioAPI.getInstance().getFixedMode().equals(NorsaVioAPI.FixedMode.LANDSCAPE)) {
            setContentView(R.layout.activity_norsavio_face_video_landscape);
        } else {
            setContentView(R.layout.activity_norsavio_face_video_default);
        }
        feedbackView = (MFUXView) findViewById(R.id.feedback_view);
        errorMessageView = (TextView) findViewById(R.id.errorMessage);

        feedbackView.showMessage(getString(R.string.norsavio_default_searching_face));
        errorMessageView.setText(R.string.norsavio_default_searching_face);
    }


    private void readValidationMode() {
        validationMode = NorsaVioFaceValidationMode.getNorsaVioFaceValidationMode(getIntent().getStringExtra(VALIDATION_MODE_EXTRA));

    }

    private void startVideoDetection() {
        // Posting waits for layout, so the detection box is read only after setupDetectionTrack,
        // startLivenessDetection and notifyViewPresented have already run.
        feedbackView.post(new Runnable() {

            @Override
            public void run() {
                applyViewStyle();
                feedbackView.initView();
                feedbackView.showOverlayLayer();
                feedbackView.showDetectingAnimation();
                // In landscape the bounds' left edge is moved 90 units further left. For example,
                // a box with left 300 gives faceBounds left 210, and the other edges are
                // unchanged.
                if (NorsaVioAPI.getInstance().getFixedMode().equals(NorsaVioAPI.FixedMode.LANDSCAPE)) {
                    float leftBoundMobscanVideo = feedbackView.getDetectionBox().left;
                    float topMobscanVideo = feedbackView.getDetectionBox().top;
                    float rightMobscanVideo = feedbackView.getDetectionBox().right;
                    float bottomMobscanVideo = feedbackView.getDetectionBox().bottom;
                    faceBounds.set(leftBoundMobscanVideo - 90, topMobscanVideo, rightMobscanVideo, bottomMobscanVideo);
                } else {
                    faceBounds.set(feedbackView.getDetectionBox());
                }
            }
        });
        setupDetectionTrack();
        startLivenessDetection();
        // Presented is signalled right after detection starts, before the posted styling and
        // bounds setup have run.
        notifyViewPresented();
    }

    private void setupDetectionTrack() {
        // The old track is destroyed first, because startVideoDetection runs on every resume.
        if (detectionTrack != null) {
            detectionTrack.onDestroy();
        }
        detectionTrack = new NorsaVioFaceDetectionTrack((ViewGroup) findViewById(R.id.camera_view));
        detectionTrack.setFaceBounds(faceBounds);
        NorsaVioAPI.getInstance().setFaceDetectionTrack(detectionTrack);
        NorsaVioAPI.getInstance().setFaceDetectionFeedbackListener(this);
    }


}
