/*
 * Reads a PDF417 barcode with the reader held by the shared API and reports the outcome as a
 * DocumentDetectedEvent on the default EventBus. onCreate configures the reader's detection
 * timeout from the intent and starts reading with a callback; if the API has no reader it goes
 * straight to the cancelled path. The screen can finish in two ways: the reader callback posts a
 * back-side result, or onActivityResult maps a result code to a result plus a PDF417 feedback
 * event. Both paths clear the API's detection track and finish.
 */
package com.renrolia.norsavio.api.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.event.DocumentDetectedEvent;
import com.renrolia.norsavio.api.event.PDF417DetectionFeedbackEvent;
import com.renrolia.norsavio.api.result.NorsaVioPDF417FeedbackResult;
import com.renrolia.norsavio.utils.PDF417Reader;

import org.greenrobot.eventbus.EventBus;

public class NorsaVioPDF417CameraActivity extends Activity {

    public static final String EXTRA_TIMEOUT = "com.renrolia.norsavio.extra.TIMEOUT";
    public static final String EXTRA_DOCUMENT_SIDE = "com.renrolia.norsavio.extra.DOCUMENT_SIDE";
    public static final String EXTRA_DOCUMENT_TYPE = "com.renrolia.norsavio.extra.DOCUMENT_TYPE";
    public static final String EXTRA_PERFORM_SCAN = "com.renrolia.norsavio.extra.PERFORM_SCAN";

    public static final int RESULT_TIMEOUT = 1;
    public static final int PDF_FOUND = 5;

    private final EventBus eventManager = EventBus.getDefault();
    private boolean performScan;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        DocumentDetectedEvent result = new DocumentDetectedEvent();
        PDF417DetectionFeedbackEvent feedback = new PDF417DetectionFeedbackEvent();

        // The side comes from the intent here, unlike the reader callback, which always reports
        // BACK.
        NorsaVioDocumentSide side = (NorsaVioDocumentSide) getIntent().getSerializableExtra(EXTRA_DOCUMENT_SIDE);
        result.setSide(side);
        result.setDocumentWithSpecialCode(true);
        result.setPerformScan(this.performScan);
        // The result is RESULT_OK on every path; timeout and cancellation are told apart only by
        // the feedback event.
        result.setResult(RESULT_OK);

        // RESULT_TIMEOUT is 1, so the direct call from onCreate with RESULT_CANCELED (0) and a
        // null intent takes the cancelled branch.
        if (resultCode == RESULT_TIMEOUT) {
            feedback.setResult(NorsaVioPDF417FeedbackResult.PDF417_TIMEOUT);
            feedback.setResultData("");

        } else if (intent != null) {
            // Any returned intent counts as a detection and its "pdf417" extra is copied into both
            // events, even when that extra is missing.
            String pdf417 = intent.getStringExtra("pdf417");
            result.setSpecialCodeContent(pdf417);
            feedback.setResult(NorsaVioPDF417FeedbackResult.PDF417_DETECTED);
            feedback.setResultData(intent.getStringExtra("pdf417"));
        } else {
            feedback.setResult(NorsaVioPDF417FeedbackResult.PDF417_CANCELLED);
            feedback.setResultData("");
        }

        this.eventManager.post(result);
        this.eventManager.post(feedback);

        NorsaVioAPI.getInstance().setDocumentDetectionTrack(null);
        this.finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Timeout in seconds, 10 when the extra is absent.
        int timeout = getIntent().getIntExtra(EXTRA_TIMEOUT, 10);
        this.performScan = getIntent().getBooleanExtra(EXTRA_PERFORM_SCAN, false);
        NorsaVioDocumentType type = (NorsaVioDocumentType) this.getIntent().getSerializableExtra(EXTRA_DOCUMENT_TYPE);

        if (NorsaVioAPI.getInstance().getPdf417Reader() != null) {
            NorsaVioAPI.getInstance().getPdf417Reader().setTimeoutInSecondsForDetectionStep(timeout);
            NorsaVioAPI.getInstance().getPdf417Reader().detectAndReadPDF417(this, createPdf417Callback(), type);
        } else {
            // No reader is available, so the cancelled result is reported at once through the same
            // path as a returned activity result.
            onActivityResult(0, RESULT_CANCELED, null);
        }


    }

    private PDF417Reader.PDF417ReaderCallback createPdf417Callback() {
        return new PDF417Reader.PDF417ReaderCallback() {
            @Override
            public void pdf417Readed(String pdf417Content) {

                DocumentDetectedEvent result = new DocumentDetectedEvent();
                result.setSide(NorsaVioDocumentSide.BACK);
                result.setResult(RESULT_OK);
                result.setDocumentWithSpecialCode(true);
                result.setPerformScan(performScan);
                // A null content leaves the special-code content unset while the event is still
                // posted as a successful result.
                if (pdf417Content != null )
                    result.setSpecialCodeContent(pdf417Content);

                eventManager.post(result);
                NorsaVioAPI.getInstance().setDocumentDetectionTrack(null);
                finish();

            }
        };
    }

}
