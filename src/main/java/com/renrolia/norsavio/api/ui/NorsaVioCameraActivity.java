/*
 * Gets the document type and side from the intent and builds the screen: the detector overlay, a
 * flash toggle unless NorsaVioAPI supplies its own camera view, and a focus frame. It then
 * registers itself with the NorsaVioAPI singleton as context, detection track owner and feedback
 * listener, and asks the API to detect one side. Feedback and orientation events update the
 * overlay text, border colour and rotation. The final result goes to the camera activity listener
 * stored in NorsaVioAPI, after which the singleton's references are cleared and the activity
 * finishes. onDestroy restores the application context if this activity is still the registered
 * one.
 */
package com.renrolia.norsavio.api.ui;

import com.dravono.bnext.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.renrolia.android.cameraview.CameraView;
import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.NorsaVioAPIError;
import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.detection.detectionTrack.NorsaVioDocumentDetectionTrack;
import com.renrolia.norsavio.api.detection.pojo.BaseDetectionResult;
import com.renrolia.norsavio.api.detection.pojo.DocumentDetectionEvent;
import com.renrolia.norsavio.api.event.DetectedEvent;
import com.renrolia.norsavio.api.event.DocumentDetectedEvent;
import com.renrolia.norsavio.api.listener.IDDocumentDetectionFeedbackListener;
import com.renrolia.norsavio.api.listener.IDDocumentDetectionListener;
import com.renrolia.norsavio.api.result.NorsaVioDetectionFeedbackResult;
import com.renrolia.norsavio.api.result.NorsaVioDetectionResult;
import com.renrolia.norsavio.api.result.NorsaVioDetectionResultData;
import com.renrolia.norsavio.ux.DetectorView;
import com.renrolia.norsavio.ux.OnMarginsUpdates;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs document detection for one side, taking type and side from intent extras. It forwards the
 * outcome to the listener registered in NorsaVioAPI, then finishes.
 */
public class NorsaVioCameraActivity extends Activity {

    /**
     Extra parameter with the kind of document that we are searching.
     */
    public static final String EXTRA_DOCUMENT_TYPE = "com.renrolia.norsavio.extra.DOCUMENT_TYPE";

    /**
     Extra parameter with the side of the document that we are searching.
     */
    public static final String EXTRA_DOCUMENT_SIDE = "com.renrolia.norsavio.extra.DOCUMENT_SIDE";

    public static final String EXTRA_SCAN_ID = "com.renrolia.norsavio.extra.SCAN_ID";

    /**
     * Both come from intent extras and are null when the extra is missing; a null side falls
     * through to the generic searching text in getSearchingBordersText.
     */
    private NorsaVioDocumentType documentType;
    private NorsaVioDocumentSide documentSide;

    // document detection
    private final EventBus eventBus = EventBus.getDefault();
    /**
     * Created in initDetectionTrack around cameraViewContainer and also registered in NorsaVioAPI;
     * the lifecycle callbacks below forward pause, resume and destroy to it.
     */
    private NorsaVioDocumentDetectionTrack documentDetectionTrack;

    // UI elements section
    private DetectorView detectorView;
    /**
     * The flash handler reads the first child of the track's container as the CameraView, so that
     * child must be a CameraView.
     */
    private ViewGroup cameraViewContainer;


    /**
     * True when NorsaVioAPI holds a custom camera view to inflate; the built-in text, margin
     * listener and flash button are then skipped, so flashButton stays null.
     */
    private boolean hasCustomCameraView = false;

    private ToggleButton flashButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        documentType = (NorsaVioDocumentType) getIntent().getSerializableExtra(EXTRA_DOCUMENT_TYPE);

        // Load the ui
        setContentView(R.layout.activity_norsavio_camera);

        // Get the document side
        documentSide = (NorsaVioDocumentSide) getIntent().getSerializableExtra(EXTRA_DOCUMENT_SIDE);

        detectorView = findViewById(R.id.detector_view);
        cameraViewContainer = findViewById(R.id.cameraViewContainer);

        // Computed before the branch below, which sets up the built-in controls only when no
        // custom view is present.
        hasCustomCameraView = NorsaVioAPI.getInstance().getInflateCameraView() != null;

        if (!hasCustomCameraView) {
            // If we don't have the custom view show the different UI elements
            // Set the text
            detectorView.setText(getString(R.string.norsavio_searching_borders));

            // The margins are expressed as a percentage
            detectorView.setMarginPercentagePortrait(15.0F);

            // The callback uses documentDetectionTrack, which initDetectionTrack assigns later in
            // onCreate, so it only works once that step has run.
            detectorView.setMarginsListener(new OnMarginsUpdates() {
                @Override
                public void onUpdate(float top, float right, float bottom, float left) {
                    documentDetectionTrack.setClearZone(top, right, bottom, left);
                }
            });

            // Setup flash button
            findViewById(R.id.rlFlashButton).setVisibility(View.VISIBLE);
            flashButton = findViewById(R.id.tbFlashButton);
            flashButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ImageView ivFlashButton = findViewById(R.id.ivFlashButton);
                    // Cast of the container's first child; any other view type there would throw
                    // ClassCastException.
                    CameraView cameraView = (CameraView) documentDetectionTrack.getCameraViewContainer().getChildAt(0);
                    // Checked passes 2 to setFlash and shows the flash-on icon; unchecked passes 0
                    // and shows the flash-off icon.
                    if (isChecked) {
                        cameraView.setFlash(2);
                        ivFlashButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_on_holo_light));
                    } else {
                        cameraView.setFlash(0);
                        ivFlashButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off_holo_light));
                    }
                }
            });
        }

        // The order matters: the overlay is added over the content, then initDetectionTrack
        // registers the context, track and feedback listener with NorsaVioAPI before
        // startDetection asks it to detect.
        addFocusOverlay();

        // Init the document detection track and listeners.
        initDetectionTrack();

        // As soon as activity is started attempt to detect the document.
        startDetection();
    }



    @Override
    public void onBackPressed() {
        // An empty DocumentDetectedEvent is posted so that the document detection process can be finished.
        DetectedEvent detectedEvent = new DocumentDetectedEvent();
        // RESULT_CANCELED on the event marks the detection as cancelled by the user, not as
        // failed.
        detectedEvent.setResult(Activity.RESULT_CANCELED);
        BaseDetectionResult baseDetectionResult = new DocumentDetectionEvent();
        baseDetectionResult.setEvent(detectedEvent);
        eventBus.post(baseDetectionResult);

        NorsaVioAPI.getInstance().setDocumentDetectionTrack(null);
        // finish runs without setResult here, so the caller sees the default RESULT_CANCELED.
        this.finish();
    }

    @Override
    public boolean onSearchRequested() {
        // Returning false keeps the system search UI from opening over the camera screen.
        return false;
    }

    @Override
    public void onDestroy() {
        if (documentDetectionTrack != null) {
            documentDetectionTrack.onDestroy();
        }
        // Cleared only if this activity is still the API's context, so a newer camera activity
        // that registered itself keeps its listener and context.
        if (NorsaVioAPI.getInstance().getContext() == this) {
            NorsaVioAPI.getInstance().setIdDocumentDetectionFeedbackListener(null);
            NorsaVioAPI.getInstance().setContext(getApplicationContext());
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The track is paused before super.onPause and resumed before super.onResume.
        if (documentDetectionTrack != null) {
            documentDetectionTrack.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (documentDetectionTrack != null) {
            documentDetectionTrack.onResume();
        }
        super.onResume();
    }

    /**
     * Resize and add a Focus image on top of the CameraPreview
     */
    private void addFocusOverlay() {
        // Fills the parent minus 20 dp on each side, centred, e.g. 52 px margins at density 2.625.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = dpToPx(20);
        params.bottomMargin = dpToPx(20);
        params.leftMargin = dpToPx(20);
        params.rightMargin = dpToPx(20);
        params.gravity = Gravity.CENTER;

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(params);
        // The drawable is looked up by name at runtime; getIdentifier returns 0 when it is
        // missing, which leaves no background.
        imageView.setBackgroundResource(getResources().getIdentifier("focus_focused", "drawable", getPackageName()));
        // addContentView places the frame above the layout set in onCreate, so it sits on top of
        // the camera preview.
        addContentView(imageView, params);

    }

    private void initDetectionTrack() {
        // Set to this activity so the detection code has an Activity context; onDestroy switches
        // it back to the application context.
        NorsaVioAPI.getInstance().setContext(this);

        documentDetectionTrack = new NorsaVioDocumentDetectionTrack(cameraViewContainer);
        NorsaVioAPI.getInstance().setDocumentDetectionTrack(documentDetectionTrack);
        NorsaVioAPI.getInstance().setIdDocumentDetectionFeedbackListener(createFeedbackListener());
    }

    private void startDetection() {
        NorsaVioAPI.FixedMode fixedMode = NorsaVioAPI.getInstance().getFixedMode();
        // A fixed orientation is applied once, up front; in NONE mode rotation only changes
        // through onNewOrientationDetected.
        if (fixedMode != NorsaVioAPI.FixedMode.NONE) {
            updateOrientation(fixedMode.value);
        }

        if(NorsaVioAPI.getInstance().isApiInitializationDone()){
            NorsaVioAPI.getInstance().detectDocument(documentSide, createDetectionListener());
        }
        else {
            // Finishes with no result and no listener call when the API is not initialised, so the
            // caller sees RESULT_CANCELED.
            this.finish();
        }

    }

    /**
     * Called at start for a fixed mode and from the feedback listener on each new rotation;
     * flashButton is null when a custom camera view is used.
     */
    private void updateOrientation(int rotation) {
        // Update the views rotation
        if (flashButton != null) {
            flashButton.setRotation(rotation);
        }
        detectorView.setOrientation(rotation);
        detectorView.invalidate();
    }

    /**
     * @return a message based on kind of document and side of the document it is being search
     */
    private String getSearchingBordersText() {
        // One-sided documents always get the single message; others get a message by side, and any
        // other side, including null, gets the generic text.
        if(NorsaVioAPI.getInstance().isOneSideDocument(documentType)){
            return getString(R.string.norsavio_searching_borders_one_side);
        } else {
            // Different user interfaces depending on which side we are scanning
            if(documentSide == NorsaVioDocumentSide.FRONT){
                return getString(R.string.norsavio_searching_borders_front);
            } else if(documentSide == NorsaVioDocumentSide.BACK){
                return getString(R.string.norsavio_searching_borders_back);
            } else {
                return getString(R.string.norsavio_searching_borders);
            }
        }
    }

    /**
     * Registered in NorsaVioAPI by initDetectionTrack and cleared in onDestroy; it only routes
     * feedback to showFeedback and rotations to updateOrientation.
     */
    private IDDocumentDetectionFeedbackListener createFeedbackListener() {
            return new IDDocumentDetectionFeedbackListener(){
            @Override
            public void onIDDocumentDetection(NorsaVioDetectionFeedbackResult result) {
                showFeedback(result);
            }

            @Override
            public void onNewOrientationDetected(int rotation) {
                updateOrientation(rotation);
            }
        };
    }

        /**
     * Shows a visual feedback based on which kind of action will be taken i.e. done searching borders,  error searching borders, searching PDF417
     *
     * @param result: Type of detection result
     */
    private void showFeedback(NorsaVioDetectionFeedbackResult result) {
        // Each branch picks the text, and most also pick the border colour:
        // DOCUMENT_DETECTED_HOLD_ON uses the detect colour, and the error results use the default
        // colour. The PDF417 results leave the colour as it was, so after a HOLD_ON a
        // PDF417_STILL_LOOKING keeps the detect colour but shows the PDF417 text.
        String text;
        if (result == NorsaVioDetectionFeedbackResult.DOCUMENT_DETECTED_HOLD_ON) {
            text = getString(R.string.norsavio_preparing_capture);
            detectorView.setColorRectangleBorder(getResources().getColor(R.color.rectangle_detect_color));
        } else if (result == NorsaVioDetectionFeedbackResult.DARK_FRAME) {
            detectorView.setColorRectangleBorder(getResources().getColor(R.color.rectangle_default_color));
            text = getString(R.string.norsavio_dark_frame);
        } else if (result == NorsaVioDetectionFeedbackResult.DOCUMENT_TOO_FAR) {
            detectorView.setColorRectangleBorder(getResources().getColor(R.color.rectangle_default_color));
            text = getString(R.string.norsavio_document_too_far);
        } else if (result == NorsaVioDetectionFeedbackResult.SPARKLY_FRAME) {
            detectorView.setColorRectangleBorder(getResources().getColor(R.color.rectangle_default_color));
            text = getString(R.string.norsavio_sparkly_frame);
        } else if (result == NorsaVioDetectionFeedbackResult.DOCUMENT_OUT_OF_OVERLAY_BOUNDS) {
            detectorView.setColorRectangleBorder(getResources().getColor(R.color.rectangle_default_color));
            text = getString(R.string.norsavio_out_of_overlay);
        } else if (result == NorsaVioDetectionFeedbackResult.OVEREXPOSED_FRAME) {
            detectorView.setColorRectangleBorder(getResources().getColor(R.color.rectangle_default_color));
            text = getString(R.string.norsavio_overexposed_frame);
        } else if(result == NorsaVioDetectionFeedbackResult.BAD_DOCUMENT_TD2) {
            detectorView.setColorRectangleBorder(getResources().getColor(R.color.rectangle_default_color));
            text = getString(R.string.norsavio_bad_td2); 
        } else if(result == NorsaVioDetectionFeedbackResult.BAD_DOCUMENT_TD1_FRONT) {
            detectorView.setColorRectangleBorder(getResources().getColor(R.color.rectangle_default_color));
            text = getString(R.string.norsavio_bad_front_td1);
        } else if(result == NorsaVioDetectionFeedbackResult.BAD_DOCUMENT_TD1_BACK) {
            detectorView.setColorRectangleBorder(getResources().getColor(R.color.rectangle_default_color));
            text = getString(R.string.norsavio_bad_back_td1);
        } else if(result == NorsaVioDetectionFeedbackResult.BAD_DOCUMENT_TD3) {
            detectorView.setColorRectangleBorder(getResources().getColor(R.color.rectangle_default_color));
            text = getString(R.string.norsavio_bad_td3);
        } else if (result == NorsaVioDetectionFeedbackResult.PDF417_DETECTED || result == NorsaVioDetectionFeedbackResult.PDF417_TIMEOUT) {
            // A finished or timed-out PDF417 search returns to the side-specific searching text.
            text = getSearchingBordersText();
        } else if (result == NorsaVioDetectionFeedbackResult.PDF417_STILL_LOOKING) {
            text = getString(R.string.norsavio_searching_pdf417);
        } else {
            detectorView.setColorRectangleBorder(getResources().getColor(R.color.rectangle_default_color));
            text = getSearchingBordersText();
        }

        // Write the text set by the library and show it on ui
        detectorView.setText(text);
        detectorView.invalidate();
    }

    /**
     * Called once detection ends, whatever the outcome; the result, data and error pass unchanged
     * to the listener the caller stored in NorsaVioAPI.
     */
    private IDDocumentDetectionListener createDetectionListener(){
             return new IDDocumentDetectionListener() {
                @Override
                public void onIDDocumentDetected(NorsaVioDetectionResult result, NorsaVioDetectionResultData data, NorsaVioAPIError error) {
                    // Dereferenced directly, so the caller must set this listener in NorsaVioAPI
                    // before starting the activity.
                    NorsaVioAPI.getInstance().getCameraActivityIdDocumentDetectionListener().onIDDocumentDetected(result, data, error);
                    // The stored listener and track are cleared right after the call, so a later
                    // detection needs a new listener.
                    NorsaVioAPI.getInstance().setCameraActivityIdDocumentDetectionListener(null);
                    NorsaVioAPI.getInstance().setDocumentDetectionTrack(null);
                    
                    onDetectionFinished(data);
                }
            };
    }

    /**
     * Called when the document detection has finished
     * @param resultData Data containing all the detection data
     */
    private void onDetectionFinished(NorsaVioDetectionResultData resultData) {
        // RESULT_OK is set even when detection returned an error; the real outcome travels only
        // through the forwarded listener.
        setResult(Activity.RESULT_OK);
        NorsaVioAPI.getInstance().setDocumentDetectionTrack(null);
        finish();
    }

    /**
     * Converts density-independent pixels to pixels using the metrics of the current display
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // The cast truncates: 20 dp at density 2.625 is 52.5, which becomes 52 px.
        return (int) (dp * density);
    }
}
