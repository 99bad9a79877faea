/*
 * Declares the camera operations callers use: starting and stopping the camera, focusing on a
 * point, recording video to a file, fixing a mode, reading two sizes, and receiving raw frames
 * through FrameListener.
 */
package com.renrolia.norsavio.api.camera;

import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.tools.Size;

import java.io.File;
import java.io.IOException;

public interface CameraController {

    void start();

    void setFocusArea(float x, float y);

    void setForceFocusArea(float x, float y, boolean force);

    void startVideoCapture(int quality, File file) throws IOException;

    void setFixedMode(NorsaVioAPI.FixedMode fixedMode);

    void setFrameListener(FrameListener frameListener);

    void stopVideoCapture();

    void removeFrameListener(FrameListener frameListener);

    Size getPreviewSize();

    void stop();

    Size getViewSize();

    interface FrameListener {
        /**
         * Receives one frame's raw bytes with its rotation, orientation and width;
         * CameraControllerImpl passes these values on unchanged.
         */
        void onFrameCaptured(byte[] data, int rotation, int orientation, int width);
    }



}
