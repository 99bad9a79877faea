// Stand-in for the camera preview library the SDK bundles (a fork of Google's cameraview sample,
// not served by any registry): its global configuration.
package com.renrolia.android.cameraview;

public class CameraViewConfig {

    /** Use the old camera API even where camera2 exists. */
    public static boolean isForceCamera1;
}
