/*
 * Building an instance creates a VideoRecorderEngine from the session id, scan id and container,
 * attaches processFrame as its frame listener, and registers it with the shared EnginesManager.
 * For each frame, processFrame reads the manager's current flow and picks the first registered
 * engine that fits that flow. It then hands the frame to the manager for that engine, with
 * rotation forced to portrait and the size taken from the frame.
 */
package com.renrolia.norsavio.mobbscanvideoandroid.engines;

import android.util.Log;
import android.view.ViewGroup;

import com.renrolia.norsavio.api.detection.engines.ApiEngine;
import com.renrolia.norsavio.api.detection.engines.document.DetectionEngine;
import com.renrolia.norsavio.api.detection.engines.face.DetectionFaceEngine;
import com.renrolia.norsavio.api.managers.EnginesManager;
import com.renrolia.norsavio.tools.Size;
import com.twilio.video.MobbScanCameraCapturer;

import java.util.Iterator;

/**
 * Registers a video recorder engine and forwards every acquired camera frame to the detection
 * engine that matches the currently configured flow.
 */

public class UnattendedVideo {

    private static String LOG_TAG = UnattendedVideo.class.getSimpleName();

    private static final int PORTRAIT_ROTATION = 0;

    public static final int ROTATION_NONE = PORTRAIT_ROTATION;

    public UnattendedVideo(String scanId, String sessionId, ViewGroup container) {

        VideoRecorderEngine videoRecorderEngine = new VideoRecorderEngine(sessionId, scanId, container);
        videoRecorderEngine.setFrameListener(getVideoFrameListener());

        EnginesManager.getInstance().addEngine(EnginesManager.EngineType.VIDEO_RECORDER_ENGINE, videoRecorderEngine);
    }

    private static void processFrame(byte[] frameBuffer, int frameWidth, int frameHeight, int frameRotation, long timeStampMillis) {

        EnginesManager enginesManager = EnginesManager.getInstance();
        EnginesManager.Flow flow = enginesManager.getEngineFlow();

        // The flow and the engine map must both be set; otherwise the frame is dropped with a log
        // line.
        if (flow != null && enginesManager.getEngines() != null) {
            Log.d(LOG_TAG, "Engines size=" + enginesManager.getEngines().values().size() + ", Flow=" + flow);
            Iterator<ApiEngine> apiEngines = enginesManager.getEngines().values().iterator();
            // apiEngine stays set only when the loop breaks on a match, because each engine that
            // does not match resets it to null. After a full pass with no match, nothing is sent.
            ApiEngine apiEngine = null;
            while (apiEngines.hasNext()) {
                apiEngine = apiEngines.next();
                // FULL_DOCUMENT takes a DetectionEngine, while FACE_DEFAULT and
                // FACE_LIVENESS_VIDEO_HEAD take a DetectionFaceEngine, and any other flow matches
                // nothing. The iteration order of getEngines().values() decides which engine wins
                // when several fit.
                if (apiEngine instanceof DetectionEngine && EnginesManager.Flow.FULL_DOCUMENT == flow) {
                    Log.d(LOG_TAG, "Getting Engine, type=" + apiEngine.getClass().getSimpleName());
                    break;
                } else if (apiEngine instanceof DetectionFaceEngine && EnginesManager.Flow.FACE_DEFAULT == flow) {
                    Log.d(LOG_TAG, "Getting Engine, type=" + apiEngine.getClass().getSimpleName());
                    break;
                } else if (apiEngine instanceof DetectionFaceEngine && EnginesManager.Flow.FACE_LIVENESS_VIDEO_HEAD == flow) {
                    Log.d(LOG_TAG, "Getting Engine, type=" + apiEngine.getClass().getSimpleName());
                    break;
                }

                Log.d(LOG_TAG, "Discarding frame on UnattendedVideo process");
                apiEngine = null;
            }
            if (apiEngine != null) {
                // frameRotation and timeStampMillis are not passed on; PORTRAIT_ROTATION, which is
                // 0, is sent instead, and the Size repeats the frame's width and height.
                enginesManager.sendDataToDetectionEngine(apiEngine, frameBuffer, frameWidth, frameHeight, PORTRAIT_ROTATION, new Size(frameWidth, frameHeight));
            }
        } else {
            Log.d(LOG_TAG, "Discarding frame on UnattendedVideo process. No engine flow configured");
        }
    }

    /**
     * Gets the listener to be notified when a frame is ready to be processed.
     * @return the frame acquire interface.
     */
    private MobbScanCameraCapturer.AcquireFrames getVideoFrameListener() {
        return UnattendedVideo::processFrame;
    }
}
