package com.renrolia.norsavio.api.detection.detectionTrack;

import android.util.Pair;
import android.view.ViewGroup;

/**
 * Holds the container for preview elements and forwards lifecycle calls to an optional listener.
 */
public class NorsaVioDetectionTrack {

    protected ViewGroup cameraViewContainer;
    protected TrackLifecycleListener listener;

    /**
     * Leaves the container null. getTrackMiddlePoint, getViewHeight and getViewWidth throw until
     * setCameraViewContainer is called.
     */
    NorsaVioDetectionTrack () {
        //Do nothing
    }

    public NorsaVioDetectionTrack(ViewGroup cameraViewContainer) {
        this.cameraViewContainer = cameraViewContainer;
    }

    /**
     * Returns the container that this track uses to add preview elements
     *
     * @return ViewGroup
     */
    public ViewGroup getCameraViewContainer() {
        return cameraViewContainer;
    }

    /**
     * Returns the listener that is notified of the track lifecycle.
     *
     * @return TrackLifecycleListener
     */
    public TrackLifecycleListener getListener() { return listener; }

    /**
     * Returns the track middle point. This method may be overrided to
     * allow modify the middle point of the track.
     *
     * Warning: this is not print the middle point of the image,
     * it is only a helper to calculate this.
     *
     * @return Pair
     */
    public Pair<Float, Float> getTrackMiddlePoint() {
        // The integer division happens before the cast, so a width of 1081 gives 540.0, not 540.5.
        // This uses getWidth, while getViewWidth uses the measured width.
        Float halfWidth = (float) (cameraViewContainer.getWidth() / 2);
        Float halfHeight = (float) (cameraViewContainer.getHeight() / 2);
        return new Pair<>(halfWidth, halfHeight);
    }

    /**
     * Returns the track view height
     *
     * @return int
     */
    public int getViewHeight() {
        // Android reports 0 here until the container has been measured.
        return cameraViewContainer.getMeasuredHeight();
    }

    /**
     * Returns the track view width
     *
     * @return int
     */
    public int getViewWidth() {
        return cameraViewContainer.getMeasuredWidth();
    }

    /**
     * Notifies the onDestroy lifecycle state to the listener.
     */
    public void onDestroy() {
        // Without a listener, lifecycle calls are silently ignored.
        if (this.listener != null) {
            this.listener.onDestroy();
        }
    }

    /**
     * Notifies the onPause lifecycle state to the listener.
     */
    public void onPause() {
        if (this.listener != null) {
            this.listener.onPause();
        }
    }

    /**
     * Notifies the onResume lifecycle state to the listener.
     */
    public void onResume() {
        if (this.listener != null) {
            this.listener.onResume();
        }
    }

    /**
     * Sets the container that this track uses to add preview elements
     *
     * @param cameraViewContainer the view group
     */
    public void setCameraViewContainer(ViewGroup cameraViewContainer) {
        this.cameraViewContainer = cameraViewContainer;
    }

    /**
     * Sets the listener that is notified of the track lifecycle
     *
     * @param listener TrackLifecycleListener
     */
    public void setListener(TrackLifecycleListener listener) {
        this.listener = listener;
    }

    /**
     * Stops the track by notifying onDestroy to the listener
     */
    public void stop() {
        // Makes the same listener call as onDestroy. The listener cannot tell a stop from a
        // destroy.
        if (this.listener != null) {
            this.listener.onDestroy();
        }
    }
}
