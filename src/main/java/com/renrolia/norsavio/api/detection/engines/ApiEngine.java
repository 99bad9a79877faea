package com.renrolia.norsavio.api.detection.engines;

import com.renrolia.norsavio.tools.Size;

/**
 * An engine that works on camera frames (document, MRZ, PDF417, face, video) and reports its
 * status to a StatusListener; the Coordinator runs engines one after another.
 */
public interface ApiEngine {

    enum LifeCycleEvent {
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY
    }

    /** Listener an engine may be given by its owner. */
    interface EngineListener {
    }

    void initialize();

    void setEngineListener(EngineListener engineListener);

    void setStatusListener(StatusListener statusListener);

    void setScanId(String scanId);

    void setLandscapeMode(boolean landscapeMode);

    void onFrame(byte[] data, int width, int height, int rotation, Size size);

    /** Engines without work tied to the screen's lifecycle ignore it. */
    default void onLifecycleEvent(LifeCycleEvent event) {
    }

    void startEngine();

    void pauseEngine();

    /** Engines that only pause (the video session ones) keep their default. */
    default void stopEngine() {
        pauseEngine();
    }

    void finishEngine();

    boolean isRunning();
}
