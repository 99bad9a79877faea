package com.renrolia.norsavio.api.face;

/**
 * Progress of a video recording.
 */
public interface VideoFeedback {

    void preparingVideo();

    void onVideoStarted();

    void onVideoFinished();
}
