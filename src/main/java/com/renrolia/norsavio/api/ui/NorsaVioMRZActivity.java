/*
 * Runs a camera scan for a document's machine-readable zone and shows live guidance over the
 * preview. onCreate reads the document type and validation list from the intent, builds the
 * overlay, attaches a detection track to the camera container and registers it, with a feedback
 * listener, on the shared API singleton, then starts an MRZ scan operation. Feedback updates the
 * overlay's text and border colour, frame results arriving over EventBus draw or clear the
 * recognised MRZ on the main thread, and the final result is handed to the API's camera-activity
 * listener before the screen closes. Pause, resume and destroy are forwarded to the track.
 */
package com.renrolia.norsavio.api.ui;

import com.dravono.bnext.R;
import android.app.Activity;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.NorsaVioAPIError;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.ScanOperation;
import com.renrolia.norsavio.api.ScanOperationMRZ;
import com.renrolia.norsavio.api.detection.detectionTrack.NorsaVioDocumentDetectionTrack;
import com.renrolia.norsavio.api.detection.pojo.BaseDetectionResult;
import com.renrolia.norsavio.api.detection.pojo.FrameDetectionResult;
import com.renrolia.norsavio.api.detection.pojo.DocumentDetectionEvent;
import com.renrolia.norsavio.api.event.DetectedEvent;
import com.renrolia.norsavio.api.event.DocumentDetectedEvent;
import com.renrolia.norsavio.api.listener.IDDocumentDetectionFeedbackListener;
import com.renrolia.norsavio.api.listener.IDDocumentDetectionListener;
import com.renrolia.norsavio.api.result.NorsaVioDetectionFeedbackResult;
import com.renrolia.norsavio.api.result.NorsaVioDetectionResult;
import com.renrolia.norsavio.api.result.NorsaVioDetectionResultData;
import com.renrolia.norsavio.document.iddocumentmrz.IDDocumentMRZ;
import com.renrolia.norsavio.ux.DetectorViewMRZ;
import com.renrolia.norsavio.ux.OnMarginsUpdates;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class NorsaVioMRZActivity extends Activity {

    public static final String EXTRA_MRZ_MODE = "EXTRA_MRZ_MODE";
    public static final String LIST_VALIDATIONS = "LIST_VALIDATIONS";

    /**
     * Shared default bus: frame results reach onEvent through it, and a back-press cancellation is
     * posted on it.
     */
    private final EventBus eventManager = EventBus.getDefault();
    private DetectorViewMRZ detectorView;
    /**
     * Set from the document type in onCreate and used by setupView for the two-line layout; later
     * overwritten from each recognised MRZ's ICAO type.
     */
    private Boolean isPassportMode = false;
    private NorsaVioDocumentType documentType;
    private ViewGroup cameraContainer;
    private NorsaVioDocumentDetectionTrack documentDetectionTrack;
    /**
     * Intent-supplied validation names; when absent, startScan fills in a single default before
     * building the scan.
     */
    private List<String> validations;
    /**
     * Bound to the main looper so frame results, which may arrive on any thread, update the view
     * and the missing-frame counter on the UI thread only.
     */
    private Handler handler;
    // Frames without an MRZ still tolerated before the drawn MRZ is cleared
    private int missingMrzFrames = 5;

    private void showSearchingText() {
        this.detectorView.setText(this.getString(R.string.norsavio_searching_borders));
    }

    private void registerEventManager() {
        // EventBus throws if the same subscriber registers twice, so the check makes repeated
        // calls harmless.
        if(!this.eventManager.isRegistered(this))
            this.eventManager.register(this);
    }

    private void startScan() {
        // The serializable extra is cast and handed to the builder as is; no default is applied
        // here.
        ScanOperationMRZ.SCAN_MRZ_MODE extra = (ScanOperationMRZ.SCAN_MRZ_MODE) getIntent().getSerializableExtra(EXTRA_MRZ_MODE);
        this.showSearchingText();
        if(validations == null){
            validations = new ArrayList<>();
            validations.add("onlyMandatoryDataValidation");
        }

        ScanOperation scanOperation = new ScanOperationMRZ.Builder()
                .scanMrzMode(extra)
                .listValidation(validations)
                .build();
        // The returned listener receives only the final detection; per-frame feedback goes through
        // the listener installed in setupDetectionTrack.
        NorsaVioAPI.getInstance().scan(scanOperation, this.createDetectionListener());
    }

    private void unregisterEventManager() {
        this.eventManager.unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Cancellation is reported as a detected event carrying RESULT_CANCELED, wrapped in a
        // DocumentDetectionEvent and posted on the shared bus, rather than through setResult.
        DetectedEvent response = new DocumentDetectedEvent();
        response.setResult(RESULT_CANCELED);

        BaseDetectionResult detectionResult = new DocumentDetectionEvent();
        detectionResult.setEvent(response);
        this.eventManager.post(detectionResult);

        // Drops the API's reference to this screen's track before finishing so the singleton does
        // not keep it.
        NorsaVioAPI.getInstance().setDocumentDetectionTrack(null);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler(getMainLooper());

        this.documentType = (NorsaVioDocumentType) getIntent().getSerializableExtra("com.renrolia.norsavio.extra.DOCUMENT_TYPE");
        this.validations = getIntent().getStringArrayListExtra(LIST_VALIDATIONS);
        // Three enum constants count as a passport here, and any of them selects the two-line
        // passport overlay in setupView.
        if (this.documentType.equals(NorsaVioDocumentType.PASSPORT_TD3) || this.documentType.equals(NorsaVioDocumentType.Passport_TD3) || this.documentType.equals(NorsaVioDocumentType.TD3Passport)) {
            this.isPassportMode=true;
        }

        // Order matters: setupView needs documentType and isPassportMode, setupDetectionTrack
        // needs the cameraContainer that setupView looks up, and the scan starts only once the
        // track and feedback listener are registered with the API.
        this.setupView();
        this.setupDetectionTrack();
        this.startScan();
        this.registerEventManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterEventManager();
        // Only while no later screen has taken the API over.
        if (NorsaVioAPI.getInstance().getContext() == this) {
            NorsaVioAPI.getInstance().setIdDocumentDetectionFeedbackListener(null);
            NorsaVioAPI.getInstance().setContext(getApplicationContext());
        }

        // The track may still be null if onCreate failed before setupDetectionTrack.
        if(this.documentDetectionTrack != null)
            this.documentDetectionTrack.onDestroy();
    }

    @Subscribe
    public void onEvent(FrameDetectionResult result) {

        if (result.getDocument() instanceof IDDocumentMRZ) {

            final IDDocumentMRZ mrzDocument = (IDDocumentMRZ) result.getDocument();
            final String mrz = mrzDocument.getMrz();


            // Only the post is inside the lock; the Runnable itself runs later on the main looper.
            synchronized (this) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mrz != null) {

                            // Any recognised MRZ restores the tolerance of missing frames to five.
                            missingMrzFrames = 5;
                            //MRZ Detected
                            isPassportMode = mrzDocument.getIcaoDocumentType().equalsIgnoreCase("TD3") || mrzDocument.getIcaoDocumentType().equalsIgnoreCase("TD2");
                            detectorView.drawMRZ(mrz, isPassportMode);
                            detectorView.invalidate();
                        }
                        else {

                            // Clears only when the counter is exactly zero: after a reset to 5,
                            // five missing frames count it down to 0, the sixth clears the drawing
                            // and leaves -1, and later misses do not clear again until an MRZ
                            // resets it.
                            if (missingMrzFrames == 0) {
                                detectorView.clear();
                                detectorView.invalidate();
                            }

                            missingMrzFrames--;
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(this.documentDetectionTrack != null)
            this.documentDetectionTrack.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(this.documentDetectionTrack != null)
            this.documentDetectionTrack.onResume();
    }

    private String getSearchingMessage() {
        // Passport-specific prompt for two of the passport constants; every other type gets the
        // generic search prompt.
        return this.documentType.equals(NorsaVioDocumentType.TD3Passport) || this.documentType.equals(NorsaVioDocumentType.Passport_TD3) ? this.getString(R.string.norsavio_searching_borders_passport) : this.getString(R.string.norsavio_searching_borders);
    }

    private IDDocumentDetectionListener createDetectionListener() {
        return new IDDocumentDetectionListener() {
            @Override
            public void onIDDocumentDetected(NorsaVioDetectionResult result, NorsaVioDetectionResultData norsaVioDetectionResultData, NorsaVioAPIError norsaVioAPIError) {
                // The final result is forwarded before the API's listener and track references are
                // cleared; clearing first would lose the listener.
                NorsaVioAPI.getInstance().getCameraActivityIdDocumentDetectionListener().onIDDocumentDetected(result, norsaVioDetectionResultData, norsaVioAPIError);
                NorsaVioAPI.getInstance().setCameraActivityIdDocumentDetectionListener(null);
                NorsaVioAPI.getInstance().setDocumentDetectionTrack(null);
                NorsaVioMRZActivity.this.finish();
            }
        };
    }

    private IDDocumentDetectionFeedbackListener createFeedbackListener() {
        return new IDDocumentDetectionFeedbackListener() {
            @Override
            public void onIDDocumentDetection(NorsaVioDetectionFeedbackResult result) {
                // Both callbacks just route into this activity so all overlay updates go through
                // handleFeedback and updateOrientation.
                NorsaVioMRZActivity.this.handleFeedback(result);
            }

            @Override
            public void onNewOrientationDetected(int orientation) {
                NorsaVioMRZActivity.this.updateOrientation(orientation);
            }
        };
    }

    private void setupView() {
        this.setContentView(R.layout.activity_mobb_scan_mrz);
        this.detectorView = findViewById(R.id.detector_view);
        this.detectorView.setText(this.getString(R.string.norsavio_searching_borders));
        // Semi-transparent black mask drawn around the capture area.
        this.detectorView.setBackgroundColorHex("#95000000");

        if(this.documentType.equals(NorsaVioDocumentType.TD3Passport) || this.documentType == NorsaVioDocumentType.Passport_TD3)
            this.detectorView.drawPassportRatio();

        cameraContainer = findViewById(R.id.cameraViewContainer);

        // The overlay reports, in pixels, the zone where the MRZ should sit; the track receives it
        // as its MRZ clear zone.
        this.detectorView.setMarginsListener(new OnMarginsUpdates() {
            @Override
            public void onUpdate(float leftMRZ_PX, float topMRZ_PX, float rightMRZ_PX, float bottomMRZ_PX) {
                documentDetectionTrack.setMRZClearZone(leftMRZ_PX, topMRZ_PX, rightMRZ_PX, bottomMRZ_PX);
            }
        });

        // The overall document frame from the overlay becomes the track's document bounds as a
        // RectF.
        this.detectorView.setDocumentMarginListener(new OnMarginsUpdates() {
            @Override
            public void onUpdate(float left, float top, float right, float bottom) {
                documentDetectionTrack.setDocumentBounds(new RectF(left,top,right,bottom));
            }
        });

        // Placeholder two-line MRZ guide: the third line is cleared and the first two are filled
        // with filler characters.
        if(isPassportMode){
            this.detectorView.setPassportMode();
            detectorView.setTextMRZThirdLine(null);
            detectorView.setTextMRZFirstLine("P<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
            detectorView.setTextMRZSecondLine("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        }


        // With a fixed orientation configured on the API, its value is applied now instead of
        // waiting for onNewOrientationDetected.
        if(NorsaVioAPI.getInstance().getFixedMode() != NorsaVioAPI.FixedMode.NONE)
            this.updateOrientation(NorsaVioAPI.getInstance().getFixedMode().value);
    }

    private void setupDetectionTrack() {
        // Registers this activity as the API context so that onDestroy's identity check later
        // recognises that the API still belongs to this screen.
        NorsaVioAPI.getInstance().setContext(this);
        this.documentDetectionTrack = new NorsaVioDocumentDetectionTrack(cameraContainer);
        NorsaVioAPI.getInstance().setDocumentDetectionTrack(this.documentDetectionTrack);
        NorsaVioAPI.getInstance().setIdDocumentDetectionFeedbackListener(this.createFeedbackListener());
    }

    private void updateOrientation(int orientation) {
        // Orientation is passed straight to the overlay; invalidate forces a redraw with it.
        this.detectorView.setOrientation(orientation);
        this.detectorView.invalidate();
    }

    /**
     * Maps each feedback value to an overlay message and border colour; for example DARK_FRAME
     * sets the default border colour and the dark-frame text.
     */
    private void handleFeedback(NorsaVioDetectionFeedbackResult feedback) {
        String detectorText;
        if (feedback == NorsaVioDetectionFeedbackResult.DOCUMENT_DETECTED_HOLD_ON){
            // Only DOCUMENT_DETECTED_HOLD_ON switches to the detection colour, signalling that
            // capture is imminent.
            this.detectorView.setColorRectangleBorder(this.getResources().getColor(R.color.rectangle_detect_color));
            detectorText = this.getString(R.string.norsavio_preparing_capture);
        } else if (feedback == NorsaVioDetectionFeedbackResult.DARK_FRAME) {
            this.detectorView.setColorRectangleBorder(this.getResources().getColor(R.color.rectangle_default_color));
            detectorText = this.getString(R.string.norsavio_dark_frame);
        } else if (feedback == NorsaVioDetectionFeedbackResult.DOCUMENT_TOO_FAR) {
            this.detectorView.setColorRectangleBorder(this.getResources().getColor(R.color.rectangle_default_color));
            detectorText = this.getString((R.string.norsavio_document_too_far));
        } else if (feedback == NorsaVioDetectionFeedbackResult.SPARKLY_FRAME) {
            this.detectorView.setColorRectangleBorder(this.getResources().getColor(R.color.rectangle_default_color));
            detectorText = this.getString(R.string.norsavio_sparkly_frame);
        } else if (feedback == NorsaVioDetectionFeedbackResult.DOCUMENT_OUT_OF_OVERLAY_BOUNDS) {
            this.detectorView.setColorRectangleBorder(this.getResources().getColor(R.color.rectangle_default_color));
            detectorText = this.getString(R.string.norsavio_out_of_overlay);
        } else if (feedback == NorsaVioDetectionFeedbackResult.OVEREXPOSED_FRAME) {
            this.detectorView.setColorRectangleBorder(this.getResources().getColor(R.color.rectangle_default_color));
            detectorText = this.getString((R.string.norsavio_overexposed_frame));
        } else if(feedback == NorsaVioDetectionFeedbackResult.BAD_DOCUMENT_TD2) {
            this.detectorView.setColorRectangleBorder(this.getResources().getColor(R.color.rectangle_default_color));
            detectorText = this.getString((R.string.norsavio_bad_td2));
        } else if(feedback == NorsaVioDetectionFeedbackResult.BAD_DOCUMENT_TD1_FRONT) {
            this.detectorView.setColorRectangleBorder(this.getResources().getColor(R.color.rectangle_default_color));
            detectorText = this.getString((R.string.norsavio_bad_front_td1));
        } else if(feedback == NorsaVioDetectionFeedbackResult.BAD_DOCUMENT_TD1_BACK) {
            this.detectorView.setColorRectangleBorder(this.getResources().getColor(R.color.rectangle_default_color));
            detectorText = this.getString((R.string.norsavio_bad_back_td1));
        } else if(feedback == NorsaVioDetectionFeedbackResult.BAD_DOCUMENT_TD3) {
            this.detectorView.setColorRectangleBorder(this.getResources().getColor(R.color.rectangle_default_color));
            detectorText = this.getString((R.string.norsavio_bad_td3));
        } else if (feedback == NorsaVioDetectionFeedbackResult.PDF417_DETECTED || feedback == NorsaVioDetectionFeedbackResult.PDF417_TIMEOUT) {
            // The PDF417 cases leave the border colour as it was and change only the text.
            detectorText = this.getSearchingMessage();
        } else if (feedback == NorsaVioDetectionFeedbackResult.PDF417_STILL_LOOKING){
            detectorText = this.getString(R.string.norsavio_searching_pdf417);
        } else {
            // Any unlisted value falls back to the default colour and the search prompt.
            this.detectorView.setColorRectangleBorder(this.getResources().getColor(R.color.rectangle_default_color));
            detectorText = this.getSearchingMessage();
        }

        this.detectorView.setText(detectorText);
        this.detectorView.invalidate();
    }
}
