// Stand-in for the document SDK's unattended video recorder engine (a Twilio video room that records the
// session and captures the camera through MobbScanCameraCapturer; the room and its natives can't be had here).
// It keeps the session, scan id and frame listener, and forwards each frame handed to onFrame to that listener; a
// cancel told to the room keeps its reason, and a camera switch turns it to the front (face) or back camera.
package com.renrolia.norsavio.mobbscanvideoandroid.engines;

import android.view.ViewGroup;

import com.renrolia.norsavio.api.detection.engines.ApiEngine;
import com.renrolia.norsavio.api.detection.engines.StatusListener;
import com.renrolia.norsavio.tools.Size;
import com.twilio.video.MobbScanCameraCapturer;

public class VideoRecorderEngine implements ApiEngine {

    private final String sessionId;
    private String scanId;
    private final ViewGroup container;
    private MobbScanCameraCapturer.AcquireFrames frameListener;
    private EngineListener engineListener;
    private StatusListener statusListener;
    private boolean running;
    private String cancelReason;
    private boolean frontCamera;

    public VideoRecorderEngine(String sessionId, String scanId, ViewGroup container) {
        this.sessionId = sessionId;
        this.scanId = scanId;
        this.container = container;
    }

    public void setFrameListener(MobbScanCameraCapturer.AcquireFrames frameListener) {
        this.frameListener = frameListener;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The room is told the session was cancelled, and why. */
    public void cancel(String reason) {
        cancelReason = reason;
        running = false;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void setEngineListener(EngineListener engineListener) {
        this.engineListener = engineListener;
    }

    @Override
    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public void setScanId(String scanId) {
        this.scanId = scanId;
    }

    @Override
    public void setLandscapeMode(boolean landscapeMode) {
    }

    @Override
    public void onFrame(byte[] data, int width, int height, int rotation, Size size) {
        if (running && frameListener != null) {
            frameListener.acquireFrame(data, width, height, rotation, System.currentTimeMillis());
        }
    }

    @Override
    public void startEngine() {
        running = true;
    }

    @Override
    public void pauseEngine() {
        running = false;
    }

    @Override
    public void finishEngine() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
