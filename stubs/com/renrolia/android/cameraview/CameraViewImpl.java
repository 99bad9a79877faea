// Stand-in for the camera preview library the SDK bundles (a fork of Google's cameraview sample,
// not served by any registry): only the frame listener type the SDK uses.
package com.renrolia.android.cameraview;

public abstract class CameraViewImpl {

    /** Receives each preview frame (NV21) with the values the preview reports. */
    public interface OnFrameListener {
        void onFrame(byte[] data, int rotation, int orientation, int width);
    }
}
