/*
 * Draws the faces reported by android.hardware.Camera as stroked boxes at half opacity over the
 * view. Callers push the faces and the display orientation through setters that request a redraw.
 * onDraw then builds a matrix from the display orientation and view size, adds the device
 * orientation, and maps each face rectangle through it before drawing.
 */
package com.renrolia.norsavio.api.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import com.renrolia.norsavio.utils.ImageConverter;

public class FaceOverlayView extends View {


    private Paint paint;
    /**
     * Last array passed to setFaces; when it is null or empty, onDraw draws nothing.
     */
    private Camera.Face[] faces;
    private int displayOrientation;
    private int orientation;

    public FaceOverlayView(Context context) {
        super(context);
        initPaint();
    }

    public FaceOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public FaceOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint(){

        setFilterTouchesWhenObscured(true);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(0xFF00FF00);
        // Runs after setColor, so it replaces the colour's alpha with 128 of 255, about half
        // opacity.
        paint.setAlpha(128);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(faces != null && faces.length > 0 ) {

            Matrix matrix = new Matrix();
            // Rebuilt on every draw from the current displayOrientation and view size, so a resize
            // or a new orientation needs no cached state.
            ImageConverter.prepareMatrix(matrix, true, displayOrientation, getWidth(), getHeight());

            canvas.save();
            // The matrix and the canvas are rotated in opposite directions. canvas.restore undoes
            // only the canvas rotation.
            matrix.postRotate(orientation);
            canvas.rotate(-orientation);

            RectF rect = new RectF();

            for(Camera.Face face : faces) {
                // One RectF is reused for every face; set copies the integer rect first, so
                // mapRect changes the copy and not the Camera.Face.
                rect.set(face.rect);
                matrix.mapRect(rect);
                canvas.drawRect(rect, paint);
            }

            canvas.restore();
        }

    }

    public void setFaces(Camera.Face[] faces) {
        this.faces = faces;
        invalidate();
    }

    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
        invalidate();
    }

    public void setOrientation(int orientation) {
        // Unlike the other setters this does not call invalidate, so the new value shows only on
        // the next redraw, whether from setFaces, setDisplayOrientation or the system.
        this.orientation = orientation;
    }

}
