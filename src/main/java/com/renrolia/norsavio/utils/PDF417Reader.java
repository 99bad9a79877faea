package com.renrolia.norsavio.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.camera.CameraController;
import com.renrolia.norsavio.api.camera.CameraControllerImpl;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads the PDF417 barcode of a document on the camera: the preview fills the activity and each
 * frame is decoded (ZXing) until a code is read or the time runs out. The callback gets the
 * barcode text, or null when nothing was read in time.
 */
public class PDF417Reader {

    /** Receives the text of the barcode, null when none was read in time. */
    public interface PDF417ReaderCallback {
        void pdf417Readed(String pdf417Content);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int timeoutInSeconds = 10;
    private boolean reading;

    public void setTimeoutInSecondsForDetectionStep(int timeoutInSeconds) {
        this.timeoutInSeconds = timeoutInSeconds;
    }

    public void detectAndReadPDF417(Activity activity, final PDF417ReaderCallback callback, NorsaVioDocumentType documentType) {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final CameraController camera = new CameraControllerImpl(activity, container);
        final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.PDF_417));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        final com.google.zxing.pdf417.PDF417Reader reader = new com.google.zxing.pdf417.PDF417Reader();
        reading = true;
        final Runnable timeout = () -> finish(camera, callback, null);
        camera.setFrameListener((data, width, height, rotation) -> {
            if (!reading || data == null || data.length < width * height) {
                return;
            }
            try {
                Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                        new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))), hints);
                handler.removeCallbacks(timeout);
                final String text = result.getText();
                handler.post(() -> finish(camera, callback, text));
            } catch (Exception e) {
                // no barcode in this frame
            }
        });
        camera.start();
        handler.postDelayed(timeout, timeoutInSeconds * 1000L);
    }

    private void finish(CameraController camera, PDF417ReaderCallback callback, String text) {
        if (!reading) {
            return;
        }
        reading = false;
        camera.stop();
        callback.pdf417Readed(text);
    }
}
