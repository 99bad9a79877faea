/*
 * Wraps a CameraView placed inside a given container and forwards CameraController calls to it. No
 * view exists until setFrameListener or removeFrameListener is first called. setFrameListener
 * builds a view with facing 1 and removeFrameListener one with facing 0; each replaces the
 * container's children and binds the given listener, and later calls to either do nothing. start
 * and stop open or close the camera on that view. Every other method reads cameraView directly, so
 * calling one before a view exists throws NullPointerException.
 */
package com.renrolia.norsavio.api.camera;

import android.content.Context;
import android.view.ViewGroup;

import com.renrolia.android.cameraview.AspectRatio;
import com.renrolia.android.cameraview.CameraView;
import com.renrolia.android.cameraview.CameraViewConfig;
import com.renrolia.android.cameraview.CameraViewImpl;
import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.tools.Size;

import java.io.File;
import java.io.IOException;

public final class CameraControllerImpl implements CameraController {

    private final Context context;
    private final ViewGroup container;
    /**
     * Null until the first setFrameListener or removeFrameListener call, and never replaced
     * afterwards, so the facing chosen then stays for this controller's life.
     */
    private CameraView cameraView;


    public CameraControllerImpl(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    private void enableForceCamera1() {
        // Writes a static field, so the value is shared across the app and stays true after this
        // controller is gone.
        CameraViewConfig.isForceCamera1 = true;
    }


    private void startBackCamera() {
        enableForceCamera1();

        cameraView = createCameraView(context);
        cameraView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cameraView.setFlash(0);
        cameraView.setFacing(0);
        cameraView.setFocusOnTouch(true);
        cameraView.setKeepScreenOn(true);
        // Removes any views already in the container, so the new camera view becomes its only
        // child.
        container.removeAllViews();
        container.addView(cameraView);
    }

    private void startFrontCamera() {
        enableForceCamera1();
        cameraView = createCameraView(context);
        cameraView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        cameraView.setFlash(0);
        cameraView.setFacing(1);
        cameraView.setFocusOnTouch(true);
        cameraView.setKeepScreenOn(true);
        container.removeAllViews();
        container.addView(cameraView);
    }

    @Override
    public void setFrameListener(final FrameListener frameListener) {
        // Because of the null check, a listener passed once a view exists is ignored rather than
        // replacing the bound one.
        if (cameraView == null) {
            startFrontCamera();
            bindFrameListener(frameListener);
        }
    }

    @Override
    public void removeFrameListener(FrameListener frameListener) {
        if (cameraView == null) {
            startBackCamera();
            bindFrameListener(frameListener);
        }
    }

    @Override
    public Size getPreviewSize() {
        Size size = new Size();
        // Measured sizes come from the last measure pass, so both are 0 before the view has been
        // measured.
        size.setWidth(cameraView.getMeasuredWidth());
        size.setHeight(cameraView.getMeasuredHeight());
        return size;
    }

    @Override
    public void stop() {
        // Does nothing when there is no view or the camera is not open, so repeated calls have no
        // effect.
        if (cameraView != null && cameraView.isCameraOpened()) {
            cameraView.stop();
        }
    }

    @Override
    public Size getViewSize() {
        Size size = new Size();
        // Laid-out width and height, both 0 until the view has gone through layout.
        size.setWidth(cameraView.getWidth());
        size.setHeight(cameraView.getHeight());
        return size;
    }

    private void bindFrameListener(final FrameListener frameListener) {
        // Adapts the CameraViewImpl frame callback to FrameListener, passing all four values
        // through unchanged.
        cameraView.setOnFrameListener(new CameraViewImpl.OnFrameListener() {
            @Override
            public void onFrame(byte[] data, int rotation, int orientation, int width) {
                frameListener.onFrameCaptured(data, rotation, orientation, width);
            }
        });
    }

    @Override
    public void start() {
        // Only starts when a view exists and its camera is not already open, so before the first
        // listener call this does nothing.
        if (cameraView != null && !cameraView.isCameraOpened()) {
            cameraView.start();
        }
    }

    @Override
    public void stopVideoCapture() {
        cameraView.endVideoCapture();
    }

    @Override
    public void startVideoCapture(int quality, File file) throws IOException {
        cameraView.startVideoCapture(quality, file);
    }

    @Override
    public void setFixedMode(NorsaVioAPI.FixedMode fixedMode) {
        // The mapping goes by constant name. Every NorsaVioAPI.FixedMode constant needs a
        // same-named CameraView.FixedMode constant, or valueOf throws IllegalArgumentException.
        cameraView.setFixedMode(CameraView.FixedMode.valueOf(fixedMode.toString()));
    }

    @Override
    public void setFocusArea(float x, float y) {
        cameraView.setFocusArea(x, y);
    }

    @Override
    public void setForceFocusArea(float x, float y, boolean force) {
        cameraView.setForceFocusArea(x, y, force);
    }

    private CameraView createCameraView(Context context) {
        CameraView cameraView = new CameraView(context);
        // Both facings share this setup, a 16:9 aspect ratio with zoom turned off.
        cameraView.setAspectRatio(AspectRatio.of(16, 9), true);
        cameraView.setZoomEnabled(false);
        return cameraView;
    }
}
