/*
 * Runs a still face-capture screen. onCreate reads the validation mode from the intent, builds the
 * layout, and registers this activity with the shared NorsaVioAPI as its context in portrait mode.
 * Each onResume builds a fresh detection track over the camera view and asks the API to detect a
 * face, with this activity as the acquisition listener. Detection feedback arrives through
 * onFaceDetection and becomes on-screen prompts. onFaceAcquired forwards the result to the API's
 * own acquisition listener and, on success, closes the screen after a delay. Back press posts a
 * cancelled FaceDetectedEvent on the EventBus and clears the registered track.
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
import com.renrolia.norsavio.api.NorsaVioAPIError;
import com.renrolia.norsavio.api.detection.detectionTrack.NorsaVioFaceDetectionTrack;
import com.renrolia.norsavio.api.detection.pojo.face.NorsaVioFaceDetectionFeedbackData;
import com.renrolia.norsavio.api.event.DetectedEvent;
import com.renrolia.norsavio.api.event.FaceDetectedEvent;
import com.renrolia.norsavio.api.face.NorsaVioFaceValidationMode;
import com.renrolia.norsavio.api.face.listener.FaceAcquisitorListener;
import com.renrolia.norsavio.api.listener.FaceDetectionFeedbackListener;
import com.renrolia.norsavio.api.result.NorsaVioDetectionFeedbackResult;
import com.renrolia.norsavio.api.result.NorsaVioFaceAcquisitorData;
import com.renrolia.norsavio.api.result.NorsaVioFaceAcquisitorResult;

import org.greenrobot.eventbus.EventBus;

/**
 * This class implements a default view to capture selfie and liveness images.
 *
 */


public class NorsaVioFaceDetectorActivity extends Activity
        implements FaceDetectionFeedbackListener, FaceAcquisitorListener {
    private static final String logTag = NorsaVioFaceDetectorActivity.class
            .getSimpleName();
    /**
     * Intent extra to pass face validation mode needed
     */
    public static final String VALIDATION_MODE_EXTRA = "VALIDATION_MODE";
    /**
     * Replaced by each setupDetectionTrack call; onPause and onDestroy dereference it, so they
     * rely on onResume having run prepareDetection at least once.
     */
    protected NorsaVioFaceDetectionTrack detectionTrack;

    /**
     * One RectF instance is handed to every detection track; it is filled from the feedback view's
     * detection box only when the posted layout runnable in prepareDetection runs.
     */
    private final RectF faceBounds = new RectF();
    private NorsaVioFaceValidationMode validationMode;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TextView primaryMessageView;

    Point textShadowOffset = null;
    private MFUXView feedbackView = null;


    private void readValidationMode() {
        validationMode = NorsaVioFaceValidationMode.getNorsaVioFaceValidationMode(getIntent().getStringExtra(VALIDATION_MODE_EXTRA));

    }


    private void prepareDetection() {
        // View.post defers styling and reading the detection box until the view has been laid out,
        // so setupDetectionTrack and startDetection below run before faceBounds holds the box.
        feedbackView.post(new Runnable() {

            @Override
            public void run() {
                applyViewStyle();
                feedbackView.initView();
                feedbackView.showOverlayLayer();
                feedbackView.showDetectingAnimation();
                faceBounds.set(feedbackView.getDetectionBox());
            }
        });
        setupDetectionTrack();

        startDetection();
    }

    private void startDetection() {
        NorsaVioAPI.getInstance().detectFace(validationMode, this);
    }


    @Override
    public void onBackPressed() {
        Log.d(logTag, "onBackPressed");
        // Cancellation is reported to the caller through the EventBus rather than an activity
        // result, and the API's track reference is cleared before the screen finishes.
        DetectedEvent detectedEvent = new FaceDetectedEvent();
        detectedEvent.setResult(RESULT_CANCELED);
        EventBus.getDefault().post(detectedEvent);
        NorsaVioAPI.getInstance().setFaceDetectionTrack(null);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readValidationMode();
        initViews();

        // Set after initViews, so the portrait layout is already chosen; the video screen reads
        // this fixed mode to pick its layout.
        NorsaVioAPI.getInstance().setFixedMode(NorsaVioAPI.FixedMode.PORTRAIT);

        NorsaVioAPI.getInstance().setContext(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detectionTrack.onDestroy();
        // The context is restored and the listener cleared only if no other screen has registered
        // itself since, so a newer activity's registration is not wiped.
        if (NorsaVioAPI.getInstance().getContext() == this) {
            NorsaVioAPI.getInstance().setFaceDetectionFeedbackListener(null);
            NorsaVioAPI.getInstance().setContext(getApplicationContext());
        }

    }

    @Override
    public void onFaceAcquired(NorsaVioFaceAcquisitorResult result, NorsaVioFaceAcquisitorData data, NorsaVioAPIError error) {
        // The caller's acquisition listener receives every result, success or not, before this
        // screen reacts, and the track is unregistered in either case.
        NorsaVioAPI.getInstance().getNorsaVioFaceAcquisitorListener().onFaceAcquired(result, data, error);
        NorsaVioAPI.getInstance().setFaceDetectionTrack(null);
        if (result.equals(NorsaVioFaceAcquisitorResult.FACE_ACQUIRED)) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    feedbackView.showMessage(getString(R.string.norsavio_default_face_acquired));
                    feedbackView.showDetectedAnimation();
                    feedbackView.showMessage(getString(R.string.norsavio_face_video_success));
                }
            });
            // Closing takes 3000 ms here plus 1500 ms in finishAfterDelay, so the screen finishes
            // about 4.5 s after a successful acquisition; any other result leaves it open.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishAfterDelay();
                }
            }, 3000);
        }

    }

    @Override
    public void onNewOrientationDetected(int iNewOrientation) {

    }

    @Override
    public void onFaceDetection(NorsaVioDetectionFeedbackResult result, NorsaVioFaceDetectionFeedbackData data) {
        if (result != null && data != null) {
            Log.d(logTag, "onFaceDetection: " + result.name() + " progress=" + data.getProgress());
        } else if (result != null) {
            Log.d(logTag, "onFaceDetection: " + result.name());
        }
        // A null result produces no message, and with a null result and null data nothing is
        // logged either.
        if (result != null) {
            showFeedbackMessage(result);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        detectionTrack.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume rebuilds the track and restarts detection, so returning from the background
        // begins a new capture rather than resuming the old one.
        prepareDetection();
        detectionTrack.onResume();
    }

    /**
     * Maps each listed feedback result to a prompt; results not listed leave the current message
     * on screen.
     */
    private void showFeedbackMessage(NorsaVioDetectionFeedbackResult result) {
        switch (result) {
            case DETECTING_FACE:
                feedbackView.showMessage(getString(R.string.norsavio_default_face_preparing_capture));
                break;
            case DARK_FRAME:
                feedbackView.showMessage(getString(R.string.norsavio_default_face_dark_image));
                break;
            case OVEREXPOSED_FRAME:
                feedbackView.showMessage(getString(R.string.norsavio_default_face_overexposed_image));
                break;
            case FACE_NOT_DETECTED:
                feedbackView.showMessage(getString(R.string.norsavio_default_face_action));
                break;
            case FACE_TOO_FAR:
                feedbackView.showMessage(getString(R.string.norsavio_default_face_too_far));
                break;
            case FACE_OUT_OF_OVERLAY_BOUNDS:
                feedbackView.showMessage(getString(R.string.norsavio_default_face_out_of_bounds));
                break;
            case MOUTH_OCCLUSION:
                feedbackView.showMessage(getString(R.string.norsavio_default_mouth_oclussion));
                break;
            default:
                //Do nothing
        }

    }

    @SuppressLint("ResourceType")
    private void applyViewStyle() {

        // getDimensionPixelOffset truncates, so 2.6 px becomes 2; the same offset is used for both
        // x and y.
        int shadowOffset = getResources().getDimensionPixelOffset(R.dimen.ms_face_text_shadow_offset);
        textShadowOffset = new Point(shadowOffset, shadowOffset);
        feedbackView.setTextShadowOffset(textShadowOffset);

        // Color resources are read with getString and passed as strings, which is why the
        // resource-type lint check is suppressed on this method.
        feedbackView.setAnimationLineColor(getString(R.color.ms_face_animation_line_color));
        feedbackView.setTextColor(getString(R.color.ms_face_text_color));
        feedbackView.setTextShadowColor(getString(R.color.ms_face_text_shadow_color));

    }

    private void initViews() {

        setContentView(R.layout.activity_norsavio_face_default);

        feedbackView = (MFUXView) findViewById(R.id.feedback_view);

        feedbackView.showMessage(getString(R.string.norsavio_default_searching_face));

        primaryMessageView = (TextView) findViewById(R.id.primary_message_landscape);

        primaryMessageView.setText(R.string.norsavio_default_searching_face);

    }

    private void finishAfterDelay() {
        // new Handler() binds to the calling thread's looper; it is only called from the
        // main-looper handler, so finish runs on the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }


    private void setupDetectionTrack() {
        // The previous track is destroyed before it is replaced, because prepareDetection runs on
        // every resume.
        if (detectionTrack != null) {
            detectionTrack.onDestroy();
        }
        detectionTrack = new NorsaVioFaceDetectionTrack((ViewGroup) findViewById(R.id.camera_view));
        detectionTrack.setFaceBounds(faceBounds);
        NorsaVioAPI.getInstance().setFaceDetectionTrack(detectionTrack);
        // Registers this activity for feedback callbacks; onDestroy undoes this only if the API
        // still holds this activity as its context.
        NorsaVioAPI.getInstance().setFaceDetectionFeedbackListener(this);
    }


}
