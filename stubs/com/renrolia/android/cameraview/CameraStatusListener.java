// Stand-in for the camera preview library the SDK bundles (a fork of Google's cameraview sample,
// not served by any registry).
package com.renrolia.android.cameraview;

public interface CameraStatusListener {

    void onCameraReady();
}
