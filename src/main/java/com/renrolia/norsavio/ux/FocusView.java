/*
 * Dims the screen outside a rectangular focus area whose bounds MRZFocusMargin calculates from the
 * usable screen height, the canvas width, the document type, the PDF417 flag and the rotation.
 * Each onDraw recomputes those bounds, handing the margins listener to the calculation, and then
 * paints a translucent colour outside them. The setters forward their settings to the shared
 * MRZFocusMargin, and the margin getters read back the latest bounds it computed.
 */
package com.renrolia.norsavio.ux;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.ux.utils.MRZFocusMargin;
import com.renrolia.norsavio.ux.utils.UItils;

public class FocusView extends View {

    private Paint mSemiBlackPaint;
    private Paint mTransparentPaint;

    private Path mPath = new Path();
    private OnMarginsUpdates marginsListener;

    private MRZFocusMargin mrzFocusMargin;

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilterTouchesWhenObscured(true);
        mrzFocusMargin = new MRZFocusMargin();
        initPaints();
        mrzFocusMargin.updateSizes();
    }

    private void initPaints() {
        mTransparentPaint = new Paint();
        mTransparentPaint.setColor(Color.TRANSPARENT);
        mTransparentPaint.setStrokeWidth(10);

        mSemiBlackPaint = new Paint();
        mSemiBlackPaint.setColor(Color.TRANSPARENT);
        mSemiBlackPaint.setStrokeWidth(10);
    }

    public float getMarginBottom() {
        return mrzFocusMargin.getMarginBottom();
    }

    public float getMarginLeft() {
        return mrzFocusMargin.getMarginLeft();
    }

    public float getMarginRight() {
        return mrzFocusMargin.getMarginRight();
    }

    public float getMarginTop() {
        return mrzFocusMargin.getMarginTop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The status bar height is taken away from the display height only when the app is not
        // full screen and the bar is at most 24 dp.
        int statusBarHeight = 0;

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int top = !UItils.isFullScreen(getContext()) ? getResources().getDimensionPixelSize(resourceId) : 0;
            statusBarHeight = (top <= UItils.dpToPx(24) ? top : 0);
        }

        mrzFocusMargin.updateHeight((getResources().getDisplayMetrics().heightPixels - statusBarHeight));
        mrzFocusMargin.updateWidth((canvas.getWidth()));
        mrzFocusMargin.calculateFocusBounds(marginsListener);

        mPath.reset();

        mPath.addRect(mrzFocusMargin.getMarginLeft(), mrzFocusMargin.getMarginTop(),
                mrzFocusMargin.getMarginRight(), mrzFocusMargin.getMarginBottom(), Path.Direction.CW);

        // The inverse fill type makes the path cover everything outside the rectangle, so clipping
        // to it limits the translucent colour to the surroundings of the focus area.
        mPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        canvas.drawRect(mrzFocusMargin.getMarginLeft(), mrzFocusMargin.getMarginTop(),
                mrzFocusMargin.getMarginRight(), mrzFocusMargin.getMarginBottom(), mTransparentPaint);

        canvas.drawPath(mPath, mSemiBlackPaint);
        canvas.clipPath(mPath);
        canvas.drawColor(Color.parseColor("#77000000"));
    }

    public void setMarginsListener(OnMarginsUpdates marginsListener) {
        this.marginsListener = marginsListener;
    }

    public void setNorsaVioDocumentType(NorsaVioDocumentType norsavioDocumentType) {
        mrzFocusMargin.setNorsaVioDocumentType(norsavioDocumentType);
    }

    public void setReadPDF417(boolean readPDF417) {
        mrzFocusMargin.setReadPDF417(readPDF417);
    }

    /**
     * Takes an int, so it is an overload beside View's float setRotation. Calls with a float reach
     * the framework method and never update the focus bounds.
     */
    public void setRotation(int rotation) {
        mrzFocusMargin.setRotation(rotation);
        invalidate();
    }

}
