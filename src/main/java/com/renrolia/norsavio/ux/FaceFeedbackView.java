/*
 * Draws the face-capture overlay: the area outside a face outline is filled with an overlay
 * colour, the outline is stroked, and a second stroke traces part of the same outline to show
 * progress. onDraw takes the canvas clip bounds, has FaceViewUtil shape them and build the outline
 * for the current rotation, and then reports those bounds as margins. setProgress rebuilds the
 * progress stroke from the bounds of the latest draw and keeps a fraction of its length;
 * setRecordingProgress recolours that stroke with the recording colour.
 */
package com.renrolia.norsavio.ux;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.renrolia.norsavio.ux.utils.FaceViewUtil;

public class FaceFeedbackView extends View {

    enum ScreenOrientation {
        LANDSCAPE_LEFT,
        LANDSCAPE_RIGHT,
        PORTRAIT,
        PORTRAIT_INVERSE;
    }

    /**
     * Never assigned, so it keeps Java's default 0, which as an ARGB colour is fully transparent.
     * The progress stroke is therefore invisible until updateProgressPath sets a real colour.
     */
    private static int PROGRESS_HIDDEN_COLOR;


    /**
     * Overlay colour for everything outside the face outline; setBackgroundColor replaces it
     * rather than the view's own background.
     */
    protected int BACKGROUND_DEFAULT_COLOR = getResources().getColor(R.color.face_overlay_color);

    private Rect bound;
    private Paint outlinePaint;
    private Paint progressPaint;

    private Path faceOutlinePath;
    private PathMeasure progressPathMeasure;
    private Path progressPath;

    private float progress;

    protected OnMarginsUpdates marginsListener;
    protected ScreenOrientation screenOrientation;
    private int rotation = 90;

    public FaceFeedbackView(Context context) {
        super(context);
        initView();
    }

    public FaceFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FaceFeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setFilterTouchesWhenObscured(true);
        float padding = getResources().getDimension(R.dimen.face_detector_border_size);
        outlinePaint = new Paint();
        outlinePaint.setColor(getResources().getColor(R.color.face_outline_color));
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeWidth(padding);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);

        progressPaint = new Paint(outlinePaint);
        progressPaint.setColor(PROGRESS_HIDDEN_COLOR);
        progressPaint.setStrokeJoin(Paint.Join.BEVEL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        bound = new Rect();

        faceOutlinePath = new Path();
        progressPath = new Path();

        // Gives the progress path a zero-length segment so the PathMeasure has a path to wrap
        // before any progress is set.
        progressPath.rLineTo(0, 0);
        progressPathMeasure = new PathMeasure(progressPath, false);
    }

    /**
     * Expects progressPath to hold the full outline. The measure is attached before the reset so
     * its length and segment come from that outline. The path is then refilled with the leading
     * part: an outline of 1200 px at progress 0.25 keeps the first 300 px.
     */
    private void updateProgressPath() {
        progressPathMeasure.setPath(progressPath, false);

        progressPath.reset();
        progressPaint.setColor(getResources().getColor(R.color.face_progress_color));
        float distance = progressPathMeasure.getLength() * progress;

        progressPathMeasure.getSegment(0, distance, progressPath, true);
    }

    public float getMarginBottom() {
        if (bound != null) {
            return bound.bottom;
        }

        return 0;
    }

    public float getMarginLeft() {

        if (bound != null) {
            return bound.left;
        }

        return 0;
    }

    public float getMarginRight() {
        if (bound != null) {
            return bound.right;
        }

        return 0;
    }

    public float getMarginTop() {

        if (bound != null) {
            return bound.top;
        }

        return 0;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // bound starts as the visible clip area and, after FaceViewUtil adjusts it, also feeds the
        // margin getters.
        canvas.getClipBounds(bound);

        FaceViewUtil.makeFaceRect(bound, rotation);

        FaceViewUtil.makeFacePath(faceOutlinePath, bound, 1.0f, rotation);
        // The clip is never restored, so the overlay fill and both strokes are limited to the area
        // outside the outline. SRC mode writes the overlay colour, alpha included, instead of
        // blending it over the preview.
        canvas.clipPath(faceOutlinePath, Region.Op.DIFFERENCE);
        canvas.drawColor(BACKGROUND_DEFAULT_COLOR, PorterDuff.Mode.SRC);

        canvas.drawPath(faceOutlinePath, outlinePaint);
        canvas.drawPath(progressPath, progressPaint);

        if (marginsListener != null) {
            marginsListener.onUpdate(getMarginLeft(), getMarginTop(),
                    getMarginRight(), getMarginBottom());
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        BACKGROUND_DEFAULT_COLOR = color;
    }

    public void setMarginsListener(OnMarginsUpdates marginsListener) {
        this.marginsListener = marginsListener;
    }

    /**
     * Only 0, 90, 180 and 270 change screenOrientation; any other value is still stored as the
     * rotation used for the outline shape.
     */
    public void setOrientation(int rotation) {
        this.rotation = rotation;
        switch (rotation) {
            case 0:
                screenOrientation = ScreenOrientation.PORTRAIT;
                break;
            case 90:
                screenOrientation = ScreenOrientation.LANDSCAPE_LEFT;
                break;
            case 180:
                screenOrientation = ScreenOrientation.PORTRAIT_INVERSE;
                break;
            case 270:
                screenOrientation = ScreenOrientation.LANDSCAPE_RIGHT;
                break;
        }
    }

    /**
     * Does nothing for a repeated value. Otherwise it rebuilds the full outline into progressPath
     * from the bounds of the most recent draw, trims it to the new fraction and requests a redraw.
     */
    public void setProgress(final float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            FaceViewUtil.makeFacePath(progressPath, bound, 1.0f, rotation);
            updateProgressPath();
            invalidate();
        }
    }

    /**
     * Keeps whatever length the progress path already has and only switches it to the recording
     * colour. It requests no redraw, so the change shows on the next draw.
     */
    public void setRecordingProgress() {
        progressPathMeasure.setPath(progressPath, false);

        progressPath.reset();
        progressPaint.setColor(getResources().getColor(R.color.face_recording_color));

        float distance = progressPathMeasure.getLength();

        progressPathMeasure.getSegment(0, distance, progressPath, true);
    }

}
