/*
 * Draws the capture overlay for machine-readable-zone scanning: the area outside the parent's
 * detection rectangle is dimmed, the rectangle is outlined, and a rounded box holds two or three
 * lines of MRZ text in an OCR-B font, rotated to the screen orientation. The lines start as filler
 * placeholders, drawMRZ replaces them with a recognized string, and clear() puts the placeholders
 * back. Each onDraw recomputes the focus bounds from the screen size, shrinks the MRZ font until
 * the first line fits the rectangle, and reports the parent's margins to an optional listener. The
 * font metrics are shared state, written while fitting the text and read afterwards for line
 * spacing.
 */
package com.renrolia.norsavio.ux;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.renrolia.norsavio.ux.utils.MRZFocusMargin;
import com.renrolia.norsavio.ux.utils.UItils;

public class DetectorViewMRZ extends DetectorView {

    /**
     * Placeholder lines shown before any result arrives; clear() restores them, and
     * drawThirdLineMRZ compares against them by value to tell placeholders from recognized text.
     */
    private final String MRZ_FIRST_LINE = "I<<<<<<<<<<<<<<<<<<<<<<<<<<<<<";
    private final String MRZ_LINE = "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<";

    /**
     * Starting text sizes in pixels. The working sizes below shrink from these as the text is
     * fitted and keep the shrunk value between frames, until clear() or a non-passport drawMRZ
     * resets them.
     */
    private final float FONT_SIZE_ORIGINAL_MRZ = 57;
    private final float FONT_SIZE_ORIGINAL_MRZ_LANDSCAPE = 95;

    private float fontSizeMRZ = FONT_SIZE_ORIGINAL_MRZ;
    private float fontSizeMRZLandscape = FONT_SIZE_ORIGINAL_MRZ_LANDSCAPE;

    private MRZFocusMargin mrzFocusMargin;

    private String textMRZFirstLine = MRZ_FIRST_LINE, textMRZSecondLine = MRZ_LINE, textMRZThirdLine = MRZ_LINE;

    private Paint textPaintMRZ;

    /**
     * Written by fitsTextOnScreen and read by onDraw for line height, so createTextPointMRZ has to
     * run before the ascent is used.
     */
    private Paint.FontMetrics fontMetricsMRZ;
    private boolean isPassport = false;

    private OnMarginsUpdates documentMarginsListener;

    public DetectorViewMRZ(Context context) {
        this(context, null);
    }

    public DetectorViewMRZ(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetectorViewMRZ(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mrzFocusMargin = new MRZFocusMargin();
        mrzFocusMargin.updateSizes();

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/ocrb2.ttf");
        textPaintMRZ = new Paint();
        textPaintMRZ.setTypeface(tf);
        textPaintMRZ.setColor(getResources().getColor(R.color.text_color));
        textPaintMRZ.setTextSize(fontSizeMRZ);
        textPaintMRZ.setTextAlign(Paint.Align.CENTER);

        setBackgroundColorHex("#95000000");

        rectangleTextPaint = new Paint();
        rectangleTextPaint.setColor(BACKGROUND_DEFAULT_COLOR);
        rectangleTextPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Fits the font to the rectangle, then returns the centre point of the MRZ block. In landscape
     * the text is drawn rotated, so the font must fit the rectangle's vertical span and the offset
     * uses its horizontal span; portrait swaps the two. Example: height 1000, a 400 px rectangle
     * span and an ascent of 40 give textY = 500 + 200 - 80 = 620, and the 5% pull-up makes it 589.
     */
    private PointF createTextPointMRZ(float widthDisplay, float heightDisplay) {
        float halfWidth = widthDisplay / 2;
        float halfHeight = heightDisplay / 2;
        float halfRectSize = (Math.abs(leftTop.y - rightBottom.y)) / 2;

        if (screenOrientation == ScreenOrientation.LANDSCAPE_LEFT || screenOrientation == ScreenOrientation.LANDSCAPE_RIGHT) {
            textPaintMRZ.setTextSize(fontSizeMRZLandscape);
            fontSizeMRZLandscape = fitsTextOnScreen(textPaintMRZ, textMRZFirstLine, fontSizeMRZLandscape, Math.abs(leftTop.y - rightBottom.y));
            halfRectSize = (Math.abs(leftTop.x - rightBottom.x)) / 2;
        } else {
            textPaintMRZ.setTextSize(fontSizeMRZ);
            fontSizeMRZ = fitsTextOnScreen(textPaintMRZ, textMRZFirstLine, fontSizeMRZ, Math.abs(leftTop.x - rightBottom.x));
        }

        float textY = halfHeight + (halfRectSize - 2 * Math.abs(fontMetricsMRZ.ascent));
        textY -= 0.05f * textY;
        return new PointF(halfWidth, textY);
    }

    /**
     * Draws the third line when it holds recognized text, or when all three lines are still
     * placeholders, as on an idle ID card. A null third line, as in passport mode, or a
     * placeholder third line after real text arrived in the first two, shows only two lines.
     */
    private boolean drawThirdLineMRZ() {
        return textMRZThirdLine != null && (!textMRZThirdLine.equals(MRZ_LINE) ||
                (textMRZFirstLine.equals(MRZ_FIRST_LINE) && textMRZSecondLine.equals(MRZ_LINE)));
    }

    /**
     * Steps the size down by 2 per recursion while the text measured with the paint's current size
     * is wider than the limit and the size is above 2. Each level sets the paint to its size
     * before recursing, and the last size tried is returned and also left on the paint. Example:
     * starting at 57 with a line that is too wide, the size goes 55, 53 and so on.
     */
    private float fitsTextOnScreen(Paint textPaint, String text, float fontSize, int widthToFitStringInto) {
        fontMetricsMRZ = textPaint.getFontMetrics();
        if (Math.round(textPaint.measureText(text)) > widthToFitStringInto && fontSize > 2f) {
            textPaint.setTextSize(fontSize);
            return fitsTextOnScreen(textPaint, text, fontSize - 2, widthToFitStringInto);
        } else {
            textPaint.setTextSize(fontSize);
            return fontSize;
        }
    }

    public void clear() {
        fontSizeMRZ = FONT_SIZE_ORIGINAL_MRZ;
        fontSizeMRZLandscape = FONT_SIZE_ORIGINAL_MRZ_LANDSCAPE;

        textMRZFirstLine = MRZ_FIRST_LINE;
        textMRZSecondLine = MRZ_LINE;
        if (!isPassport) {
            textMRZThirdLine = MRZ_LINE;
        } else {
            textMRZThirdLine = null;
        }
        setTextMRZColorHexadecimal("#FFFFFF");
    }

    /**
     * The box spans the first line's width plus 25 px on each side, starts one line height above
     * the first baseline (plus 10 px more), and ends three line heights below it, or two when
     * there is no third line.
     */
    protected RectF createTextRectangleMRZ(float pointWidth, float pointHeight, float mrzLineHeight) {
        float left = pointWidth - textPaintMRZ.measureText(textMRZFirstLine) / 2 - 25;
        float right = pointWidth + textPaintMRZ.measureText(textMRZFirstLine) / 2 + 25;
        float top = pointHeight - mrzLineHeight;
        float bottom = pointHeight + mrzLineHeight * 3;

        if (isPassport || textMRZThirdLine == null) {
            bottom = pointHeight + mrzLineHeight * 2;
        }
        top -= 10;

        if (screenOrientation == ScreenOrientation.LANDSCAPE_LEFT || screenOrientation == ScreenOrientation.LANDSCAPE_RIGHT) {
            // Trims one pixel from each side until the box is no wider than the detection
            // rectangle. Example: a 550 px box in a 520 px rectangle loops 15 times and ends 520
            // px wide, before the final 3 px inset on each side.
            while (Math.abs(leftTop.y - rightBottom.y) < Math.abs(left - right)) {
                left++;
                right--;
            }
        } else {
            while (Math.abs(leftTop.x - rightBottom.x) < Math.abs(left - right)) {
                left++;
                right--;
            }
        }
        return new RectF(left + 3, top, right - 3, bottom);
    }

    /**
     * Passport strings are split into two equal halves (88 characters give 44 and 44), leaving the
     * third line as it was. Other strings are cut into three 30-character lines, so they need at
     * least 90 characters or substring throws. This parameter shadows the field and does not
     * change passport mode.
     */
    public void drawMRZ(String mrz, Boolean isPassport) {
        int endIndex;

        if (isPassport) {
            endIndex = mrz.length() / 2;
        } else {
            fontSizeMRZ = FONT_SIZE_ORIGINAL_MRZ;
            fontSizeMRZLandscape = FONT_SIZE_ORIGINAL_MRZ_LANDSCAPE;
            endIndex = 30;
        }

        textPaintMRZ.setColor(getResources().getColor(R.color.mrz_text_green));
        textMRZFirstLine = mrz.substring(0, endIndex);
        int startIndex2 = endIndex;
        endIndex += endIndex;
        textMRZSecondLine = mrz.substring(startIndex2, endIndex);
        if (!isPassport) {
            startIndex2 = endIndex;
            endIndex += 30;
            textMRZThirdLine = mrz.substring(startIndex2, endIndex);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int statusBarHeight = 0;

        // The system status bar height is subtracted only when the app is not full screen and the
        // bar is at most 24 dp; otherwise the full display height is used.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int top = !UItils.isFullScreen(getContext()) ? getResources().getDimensionPixelSize(resourceId) : 0;
            statusBarHeight = (top <= UItils.dpToPx(24) ? top : 0);
        }
        mrzFocusMargin.updateHeight((getResources().getDisplayMetrics().heightPixels - statusBarHeight));
        mrzFocusMargin.updateWidth((canvas.getWidth()));
        mrzFocusMargin.calculateFocusBounds(marginsListener);

        float height = getResources().getDisplayMetrics().heightPixels - statusBarHeight;

        float halfHeight = height / 2;
        float halfWidth = canvas.getWidth() / 2f;

        Path rectanglePath = createRectanglePath(halfWidth, halfHeight);
        canvas.save();
        // The clip excludes the rectangle, so the dim colour fills only its surroundings.
        // save/restore keeps the clip from reaching the later drawing.
        canvas.clipPath(rectanglePath, Region.Op.DIFFERENCE);
        canvas.drawColor(BACKGROUND_DEFAULT_COLOR);
        canvas.restore();

        canvas.save();
        canvas.drawPath(rectanglePath, rectanglePaint);
        canvas.restore();

        if (text != null || textMRZFirstLine != null) {

            PointF point = text != null ? createTextPoint(halfWidth, halfHeight) : null;
            RectF rect = text != null ? createTextRectangle(halfWidth, halfHeight) : null;
            PointF pointMRZ = createTextPointMRZ(canvas.getWidth(), height);
            canvas.save();
            // The text and its boxes are rotated about the screen centre; the points computed
            // before this are in unrotated coordinates.
            canvas.rotate((float) rotationDegrees, halfWidth, halfHeight);
            if (rect != null && (screenOrientation == ScreenOrientation.LANDSCAPE_LEFT || screenOrientation == ScreenOrientation.LANDSCAPE_RIGHT)) {
                canvas.drawRoundRect(rect, (float) 7, (float) 7, rectangleTextPaint);
            }
            float rectMRZHeight = Math.abs(fontMetricsMRZ.ascent);
            // The block is centred on the point using the ascent as line height. With only two
            // lines it moves down one line, so its bottom sits where the third line would have
            // been.
            float startHeightTextMRZ = pointMRZ.y - (rectMRZHeight / 2);
            if (!drawThirdLineMRZ()) {
                startHeightTextMRZ += rectMRZHeight;
            }

            RectF rectMRZ = createTextRectangleMRZ(pointMRZ.x, startHeightTextMRZ, rectMRZHeight);
            canvas.drawRoundRect(rectMRZ, (float) 25, (float) 25, rectangleTextPaint);

            canvas.drawText(textMRZFirstLine, pointMRZ.x, startHeightTextMRZ, textPaintMRZ);
            canvas.drawText(textMRZSecondLine, pointMRZ.x, startHeightTextMRZ + rectMRZHeight, textPaintMRZ);
            if (drawThirdLineMRZ()) {
                canvas.drawText(textMRZThirdLine, pointMRZ.x, startHeightTextMRZ + 2 * rectMRZHeight, textPaintMRZ);
            }

            if (text != null) {
                canvas.drawText(text, point.x, point.y, textPaint);
            }
            canvas.restore();
        }

        // Reports the parent view's margins, not those of mrzFocusMargin, once per frame after
        // drawing.
        if (documentMarginsListener != null) {
            documentMarginsListener.onUpdate(getMarginLeft(), getMarginTop(),
                    getMarginRight(), getMarginBottom());
        }
    }

    public void setDocumentMarginListener(OnMarginsUpdates l) {
        documentMarginsListener = l;
    }

    @Override
    public void setOrientation(int degrees) {
        super.setOrientation(degrees);
        // The field is assigned only after super() returns, so an orientation set before that
        // would find it null.
        if (mrzFocusMargin != null) {
            mrzFocusMargin.setRotation(degrees);
        }
    }

    /**
     * There is no way to leave passport mode. It takes effect through clear(), which then nulls
     * the third line, and through the box height.
     */
    public void setPassportMode() {
        isPassport = true;
    }

    public void setTextMRZColorHexadecimal(String color) {
        textPaintMRZ.setColor(Color.parseColor(color));
    }

    public void setTextMRZFirstLine(String textMRZFirstLine) {
        this.textMRZFirstLine = textMRZFirstLine;
    }

    public void setTextMRZSecondLine(String textMRZSecondLine) {
        this.textMRZSecondLine = textMRZSecondLine;
    }

    public void setTextMRZThirdLine(String textMRZThirdLine) {
        this.textMRZThirdLine = textMRZThirdLine;
    }
}
