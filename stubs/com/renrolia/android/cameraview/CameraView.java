// Stand-in for the camera preview library the SDK bundles (a fork of Google's cameraview sample with
// frame listener, video capture, fixed orientation, focus area and face detection), which no registry
// serves. This view keeps the settings it is given but opens no camera: start() leaves it closed, so
// no frame, face or video ever comes from it (there is no camera on the build machine).
package com.renrolia.android.cameraview;

import android.content.Context;
import android.hardware.Camera;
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

    /** Opens no camera in this stand-in. */
    public void start() {
    }

    public void stop() {
    }

    public boolean isCameraOpened() {
        return false;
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
