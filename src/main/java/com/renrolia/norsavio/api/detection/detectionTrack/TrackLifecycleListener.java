package com.renrolia.norsavio.api.detection.detectionTrack;

/**
 * Receives lifecycle calls forwarded by NorsaVioDetectionTrack, only while set as its listener.
 */
public interface TrackLifecycleListener {

    /**
     * Notify the track onDestroy lifecycle state to release the
     * used resources.
     */
    void onDestroy();

    /**
     * Notify the track onPause lifecycle state to stop the
     * used resources.
     */
    void onPause();

    /**
     * Notify the track onResume lifecycle state to resume the
     * used resources.
     */
    void onResume();
}
