// Stand-in for the camera preview library the SDK bundles (a fork of Google's cameraview sample with
// frame listener, video capture, fixed orientation, focus area and face detection), which no registry
// serves. This view keeps the settings it is given; there is no camera on the build machine, so when the
// system property bnext.camera.image names an image file, start() "films" that image: every 100 ms until
// stop() the frame listener gets it as an NV21 frame (data, width, height, rotation 0). Without the
// property no frame comes. No face or video ever comes from it.
package com.renrolia.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;

public class CameraView extends FrameLayout {

    public enum FixedMode {
        NONE,
        PORTRAIT,
        LANDSCAPE
    }

    private final CameraStatusListener statusListener;
    private CameraViewImpl.OnFrameListener frameListener;
    private AspectRatio aspectRatio;
    private FixedMode fixedMode = FixedMode.NONE;
    private int flash;
    private int facing;
    private boolean autoFocus;
    private boolean focusOnTouch;
    private boolean zoomEnabled;

    public CameraView(Context context) {
        this(context, null, 0, null);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr, CameraStatusListener statusListener) {
        super(context, attrs, defStyleAttr);
        this.statusListener = statusListener;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean opened;
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!opened) return;
            Bitmap image = image(System.getProperty("bnext.camera.image"));
            if (image != null && frameListener != null) {
                frameListener.onFrame(nv21(image), image.getWidth(), image.getHeight(), 0);
            }
            handler.postDelayed(this, 100);
        }
    };

    /** "Opens" the camera: frames of the image named by bnext.camera.image follow, if any. */
    public void start() {
        if (!opened) {
            opened = true;
            handler.post(nextFrame);
        }
    }

    public void stop() {
        opened = false;
        handler.removeCallbacks(nextFrame);
    }

    public boolean isCameraOpened() {
        return opened;
    }

    private static Bitmap image(String path) {
        try {
            byte[] bytes = path != null ? java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)) : null;
            return bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The image as an NV21 frame: its luminance, then neutral chroma. */
    private static byte[] nv21(Bitmap image) {
        int width = image.getWidth(), height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] frame = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            frame[i] = (byte) ((299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000);
        }
        java.util.Arrays.fill(frame, pixels.length, frame.length, (byte) 128);
        return frame;
    }

    public void setOnFrameListener(CameraViewImpl.OnFrameListener frameListener) {
        this.frameListener = frameListener;
    }

    public void startFaceDetection(Camera.FaceDetectionListener listener) {
    }

    public void startFaceDetection(CameraViewImpl.OnFrameListener frameListener) {
        this.frameListener = frameListener;
    }

    public void startVideoCapture(int quality, File file) throws IOException {
        throw new IOException("No camera to record from");
    }

    public void endVideoCapture() {
    }

    public void setAspectRatio(AspectRatio aspectRatio, boolean force) {
        this.aspectRatio = aspectRatio;
    }

    public void setFixedMode(FixedMode fixedMode) {
        this.fixedMode = fixedMode;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public int getFlash() {
        return flash;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void setFocusOnTouch(boolean focusOnTouch) {
        this.focusOnTouch = focusOnTouch;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setFocusArea(float x, float y) {
    }

    public void setForceFocusArea(float x, float y, boolean force) {
    }
}
