/*
 * Custom View that draws a rounded rectangle guide for framing a card or passport, fills
 * everything outside it with a background color, and can place a text label near it. Each onDraw
 * recomputes the rectangle from the display size, the margin percentage for the current
 * orientation and the card or passport ratio. It then stores the corners in leftTop and
 * rightBottom and reports them to the margins listener. Orientation, ratio and margin setters only
 * change fields and take effect at the next draw.
 */
package com.renrolia.norsavio.ux;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.renrolia.norsavio.ux.utils.UItils;

public class DetectorView extends View {

    protected static final float DOCUMENT_WIDTH = 1011.0f;
    protected static final float DOCUMENT_HEIGHT = 637.0f;
    /**
     * About 1.587 for cards and 1.420 for passports; the guide's height is derived as width
     * divided by ratio.
     */
    protected static final float DOCUMENT_RATIO = DOCUMENT_WIDTH / DOCUMENT_HEIGHT;

    protected static final float PASSPORT_WIDTH = 1011.0f;
    protected static final float PASSPORT_HEIGHT = 712.0f;
    protected static final float PASSPORT_RATIO = PASSPORT_WIDTH / PASSPORT_HEIGHT;

    protected Paint rectanglePaint;
    protected Paint rectangleTextPaint;
    protected Paint textPaint;

    protected int rotationDegrees;
    protected String text;
    /**
     * Instance initializers run after the View constructor, so resources are available here.
     * rectangleTextPaint copies this color once at construction, so later setBackgroundColor calls
     * change only the outside fill, not the label box.
     */
    protected int BACKGROUND_DEFAULT_COLOR = getResources().getColor(R.color.background_default_color);
    /**
     * Starting label size. fitsTextOnScreen overwrites it with the size it settles on, so a shrunk
     * label starts from the smaller size on later draws.
     */
    protected float fontSize = getResources().getDimension(R.dimen.ms_document_text_size);
    protected Paint.FontMetrics fontMetrics;

    protected ScreenOrientation screenOrientation;
    protected float halfDocumentHeight;
    protected float halfDocumentWidth;
    protected Point leftTop;
    protected Point rightBottom;

    protected float marginPercentageLandscape = 35f;
    protected float marginPercentagePortrait = 10f;

    protected boolean isPassport = false;

    protected OnMarginsUpdates marginsListener;

    public DetectorView(Context context) {
        this(context, null);
    }

    public DetectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFilterTouchesWhenObscured(true);

        float documentRectangleBorderSize = getResources().getDimension(R.dimen.rectangle_detector_border_size);
        rectanglePaint = new Paint();
        rectanglePaint.setColor(getResources().getColor(R.color.rectangle_default_color));
        rectanglePaint.setStyle(Paint.Style.STROKE);
        rectanglePaint.setStrokeWidth(documentRectangleBorderSize);

        rectangleTextPaint = new Paint();
        rectangleTextPaint.setColor(BACKGROUND_DEFAULT_COLOR);
        rectangleTextPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.text_color));
        textPaint.setTextSize(fontSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setOrientation(0);
    }

    private RectF createRectangle(float rectangleCenterX, float rectangleCenterY, boolean isFixed) {
        // In portrait the width is the screen width minus the portrait margin. For example, 1080
        // px at 10% gives 972 px wide and 972 / 1.587 ≈ 612 px high for a card.
        float wdCard = getResources().getDisplayMetrics().widthPixels * getMargin();
        float hdCard;

        if (isFixed) {
            hdCard = wdCard / PASSPORT_RATIO;
        } else {
            hdCard = wdCard / DOCUMENT_RATIO;
        }

        // In landscape the height comes from the screen height and the width is height divided by
        // the ratio, so the long side runs vertically. For example, 1920 px at 35% gives 1248 px
        // high and about 786 px wide.
        if (screenOrientation == ScreenOrientation.LANDSCAPE_LEFT || screenOrientation == ScreenOrientation.LANDSCAPE_RIGHT) {
            hdCard = getResources().getDisplayMetrics().heightPixels * getMargin();
            if (isFixed) {
                wdCard = hdCard / PASSPORT_RATIO;
            } else {
                wdCard = hdCard / DOCUMENT_RATIO;
            }
        }

        halfDocumentWidth = wdCard / 2;
        halfDocumentHeight = hdCard / 2;

        // Corners are rounded to whole pixels and kept in fields, where the margin getters and the
        // listener read them.
        leftTop = new Point(Math.round(rectangleCenterX - halfDocumentWidth), Math.round(rectangleCenterY - halfDocumentHeight));
        rightBottom = new Point(Math.round(rectangleCenterX + halfDocumentWidth), Math.round(rectangleCenterY + halfDocumentHeight));

        return new RectF(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y);
    }

    /**
     * Recursively lowers the paint's text size in steps of 2 until the measured text fits
     * widthToFitStringInto or the size reaches 2. Each call measures with the size set by the
     * previous call before setting its own size. It also records that size in fontSize and the
     * metrics in fontMetrics.
     */
    private void fitsTextOnScreen(final Paint p, final String text, float size, final int widthToFitStringInto) {
        fontSize = size;
        fontMetrics = p.getFontMetrics();
        if (Math.round(p.measureText(text)) > widthToFitStringInto && size > 2) {
            p.setTextSize(size);
            fitsTextOnScreen(p, text, size - 2, widthToFitStringInto);
        } else {
            p.setTextSize(size);
        }
    }

    private float getMargin() {
        float percent = 1 - marginPercentagePortrait / 100;
        if (screenOrientation == ScreenOrientation.LANDSCAPE_LEFT || screenOrientation == ScreenOrientation.LANDSCAPE_RIGHT) {
            percent = 1 - marginPercentageLandscape / 100;
        }
        return percent;
    }

    /**
     * Must run before createTextPoint in a draw, because that method reads halfDocumentHeight,
     * which createRectangle sets.
     */
    protected Path createRectanglePath(float rectangleCenterX, float rectangleCenterY) {
        Path rectanglePath = new Path();
        RectF rectangleRect = createRectangle(rectangleCenterX, rectangleCenterY, isPassport);

        rectanglePath.addRoundRect(rectangleRect, 25, 25, Path.Direction.CW);

        return rectanglePath;
    }

    /**
     * In landscape the label stays at the rectangle centre and may be as wide as twice the centre
     * Y, since it is drawn rotated. In portrait it moves 140 px below the rectangle's bottom edge
     * and may be as wide as twice the centre X.
     */
    protected PointF createTextPoint(float rectangleCenterX, float rectangleCenterY) {
        if (screenOrientation == ScreenOrientation.LANDSCAPE_LEFT || screenOrientation == ScreenOrientation.LANDSCAPE_RIGHT) {
            fitsTextOnScreen(textPaint, text, fontSize, ((int) rectangleCenterY) * 2);
        } else {
            rectangleCenterY = Math.round(rectangleCenterY + halfDocumentHeight) + 140;
            fitsTextOnScreen(textPaint, text, fontSize, ((int) rectangleCenterX) * 2);
        }
        return new PointF(rectangleCenterX, rectangleCenterY);
    }

    /**
     * Pads the text bounds by 25 px left and right, and by 13 px above the ascent and below the
     * descent. fontMetrics is set only by fitsTextOnScreen, so createTextPoint must be called
     * first.
     */
    protected RectF createTextRectangle(float textRectangleCenterX, float textRectangleCenterY) {
        float left = textRectangleCenterX - textPaint.measureText(text) / 2 - 25;
        float top = textRectangleCenterY + fontMetrics.ascent - 13;

        float right = textRectangleCenterX + textPaint.measureText(text) / 2 + 25;
        float bottom = textRectangleCenterY + fontMetrics.descent + 13;

        return new RectF(left, top, right, bottom);
    }

    public void drawDocumentRatio() {
        isPassport = false;
    }

    public void drawPassportRatio() {
        isPassport = true;
    }

    public float getDocumentHeight() {
        return halfDocumentHeight * 2;
    }

    public float getDocumentWidth() {
        return halfDocumentWidth * 2;
    }

    public Point getLeftTop() {
        return leftTop;
    }

    /**
     * Each margin getter returns 0 until the first draw has set the corners.
     */
    public float getMarginBottom() {
        return rightBottom != null ? rightBottom.y : 0;
    }

    public float getMarginLeft() {
        return leftTop != null ? leftTop.x : 0;
    }

    public float getMarginPercentageLandscape() {
        return marginPercentageLandscape;
    }

    public float getMarginPercentagePortrait() {
        return marginPercentagePortrait;
    }

    public float getMarginRight() {
        return rightBottom != null ? rightBottom.x : 0;
    }

    public float getMarginTop() {
        return leftTop != null ? leftTop.y : 0;
    }

    public Point getRightBottom() {
        return rightBottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int statusBarHeight = 0;
        int topHeight = 0;

        //Get the status bar height if exists
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The status bar height is subtracted only when the app is not full screen and the height
        // is at most 24 dp; a taller value is treated as 0.
        if (resourceId > 0) {
            if (!UItils.isFullScreen(getContext())) {
                topHeight = getResources().getDimensionPixelSize(resourceId);
            }
            if (topHeight > UItils.dpToPx(24)) {
                topHeight = 0;
            }
        }

        if (topHeight != 0) {
            statusBarHeight = topHeight;
        }

        // The vertical centre uses the display height rather than the view height. For example,
        // 1920 px with a 60 px status bar gives 930.
        float rectangleCenterY = (getResources().getDisplayMetrics().heightPixels - statusBarHeight) / 2f;
        float rectangleCenterX = canvas.getWidth() / 2f;

        Path path = createRectanglePath(rectangleCenterX, rectangleCenterY);

        //Fill everything outside the rectangle with the background color

        canvas.save();
        // The DIFFERENCE clip leaves the inside of the rectangle uncovered. Restoring before the
        // border is drawn removes the clip, so the whole stroke is visible.
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawColor(BACKGROUND_DEFAULT_COLOR);
        canvas.restore();
        canvas.save();
        canvas.drawPath(path, rectanglePaint);
        canvas.restore();
        if (text != null) {
            // createTextPoint must come first, because it sets fontMetrics and the final text size
            // that the box is measured with.
            PointF textPoint = createTextPoint(rectangleCenterX, rectangleCenterY);
            RectF textRect = createTextRectangle(rectangleCenterX, rectangleCenterY);
            canvas.save();
            // Rotating about the rectangle centre turns the label with the device; the label's
            // background box is drawn only in landscape.
            canvas.rotate(rotationDegrees, rectangleCenterX, rectangleCenterY);
            if (screenOrientation == ScreenOrientation.LANDSCAPE_LEFT || screenOrientation == ScreenOrientation.LANDSCAPE_RIGHT) {
                canvas.drawRoundRect(textRect, 7f, 7f, rectangleTextPaint);
            }
            canvas.drawText(text, textPoint.x, textPoint.y, textPaint);
            canvas.restore();
        }
        if (marginsListener != null) {
            marginsListener.onUpdate(getMarginLeft(), getMarginTop(), getMarginRight(), getMarginBottom());
        }
    }

    /**
     * Overrides the View method to store only the overlay fill color, which is used from the next
     * draw on.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.BACKGROUND_DEFAULT_COLOR = backgroundColor;
    }

    public void setBackgroundColorHex(String hexadecimalColor) {
        this.BACKGROUND_DEFAULT_COLOR = Color.parseColor(hexadecimalColor);
    }

    public void setColorRectangleBorder(int color) {
        rectanglePaint.setColor(color);
    }

    public void setDetectedColorBorder() {
        rectanglePaint.setColor(getResources().getColor(R.color.rectangle_detect_color));
    }

    public void setLeftTop(Point leftTop) {
        this.leftTop = leftTop;
    }

    public void setMarginPercentageLandscape(float marginLandscape) {
        this.marginPercentageLandscape = marginLandscape;
    }

    public void setMarginPercentagePortrait(float marginPortrait) {
        this.marginPercentagePortrait = marginPortrait;
    }

    public void setMarginsListener(OnMarginsUpdates marginsListener) {
        this.marginsListener = marginsListener;
    }

    /**
     * Only 0, 90, 180 and 270 change screenOrientation; any other value still sets rotationDegrees
     * but keeps the previous orientation.
     */
    public void setOrientation(int degrees) {
        this.rotationDegrees = degrees;
        switch (degrees) {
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

    public void setPathEffect(PathEffect pathEffect) {
        rectanglePaint.setPathEffect(pathEffect);
    }

    public void setRightBottom(Point rightBottom) {
        this.rightBottom = rightBottom;
    }

    public void setSizeRectangleBorder(float size) {
        rectanglePaint.setStrokeWidth(size);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    enum ScreenOrientation {
        LANDSCAPE_LEFT,
        LANDSCAPE_RIGHT,
        PORTRAIT,
        PORTRAIT_INVERSE
    }
}
