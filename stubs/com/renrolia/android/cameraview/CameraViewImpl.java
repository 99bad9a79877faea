// Stand-in for the camera preview library the SDK bundles (a fork of Google's cameraview sample,
// not served by any registry): only the frame listener type the SDK uses.
package com.renrolia.android.cameraview;

public abstract class CameraViewImpl {

    /** Receives each preview frame (NV21) with its size and rotation. */
    public interface OnFrameListener {
        void onFrame(byte[] data, int width, int height, int rotation);
    }
}
