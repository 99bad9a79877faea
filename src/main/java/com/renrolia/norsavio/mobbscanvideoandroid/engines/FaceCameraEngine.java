/*
 * Camera engine for the face flow. Its only visible work is adding a full-size face overlay view
 * to the given container when it is built. Start, pause and finish only flip a stopped flag that
 * isRunning reports, so the engine counts as running from construction until it is paused or
 * finished, and startEngine makes it running again. onFrame and the bounds and landscape setters
 * do nothing. The two-argument initialize needs setScanId to have run first, or it throws
 * IllegalArgumentException.
 */
package com.renrolia.norsavio.mobbscanvideoandroid.engines;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.detection.engines.ApiEngine;
import com.renrolia.norsavio.api.detection.engines.ApiEngineCamera;
import com.renrolia.norsavio.api.detection.engines.StatusListener;
import com.renrolia.norsavio.api.ui.FaceOverlayView;
import com.renrolia.norsavio.tools.Size;

public class FaceCameraEngine implements ApiEngineCamera {

    protected String flowId;
    protected ApiEngine.EngineListener engineListener;
    protected String scanId;
    protected StatusListener statusListener;
    protected String sessionId;
    protected Context context;
    protected ViewGroup container;
    private FaceOverlayView faceOverlayView;
    /**
     * False by default, so isRunning returns true right after construction, before startEngine is
     * called.
     */
    private boolean stopped = false;

    /**
     * The overlay is attached here, so container must be non-null and NorsaVioAPI must already
     * hold a context. Because it adds a view, it must run on the Android UI thread.
     */
    public FaceCameraEngine(String sessionId, String flowId, ViewGroup container) {
        this.sessionId = sessionId;
        this.flowId = flowId;

        this.container = container;
        // Read before attachOverlay, which builds the overlay view from this context.
        this.context = NorsaVioAPI.getInstance().getContext();
        attachOverlay();
    }

    private void attachOverlay() {
        faceOverlayView = new FaceOverlayView(context);

        // MATCH_PARENT on both axes makes the overlay fill the whole container.
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        faceOverlayView.setLayoutParams(layoutParams);
        // The container is made visible whatever its earlier state, so the overlay shows at once.
        container.setVisibility(View.VISIBLE);
        container.addView(faceOverlayView);
    }

    @Override
    public void finishEngine() {
        this.stopped = true;
    }

    @Override
    public void pauseEngine() {
        // Pause and finish set the same flag, so isRunning cannot tell them apart.
        this.stopped = true;
    }

    @Override
    public void initialize() {
        //Method not needed
    }

    @Override
    public void initialize(NorsaVioDocumentSide documentSide, NorsaVioDocumentType documentType) {
        // Only scanId is checked, and the side and type arguments are not used; scanId has to come
        // from setScanId, since no constructor sets it.
        if (scanId == null)
            throw new IllegalArgumentException("scanId is necessary to start unattended video engine");
    }

    @Override
    public boolean isRunning() {
        return !stopped;
    }

    @Override
    public void onFrame(byte[] frameData, int width, int height, int rotation, Size dimens) {
        // Not implemented
    }

    @Override
    public void setDocumentBounds(RectF documentBound) {
        // Not implemented
    }

    @Override
    public void setEngineListener(ApiEngine.EngineListener engineListener) {
        this.engineListener =  engineListener;
    }

    @Override
    public void setLandscapeMode(boolean isLandscapeMode) {
        // Not implemented
    }

    @Override
    public void setMrzBounds(RectF mrzBound){
        // Not implemented
    }

    @Override
    public void setScanId(String scanId) {
        this.scanId = scanId;
    }

    @Override
    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public void startEngine() {
        this.stopped = false;
    }
}
