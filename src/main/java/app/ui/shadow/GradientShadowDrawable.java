package app.ui.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

/**
 * A shadow renderer that uses {@link RadialGradient}
 */
public class GradientShadowDrawable {
    /**
     * Shared by every instance and refilled on each draw call just before its gradient is built.
     */
    private static final float[] linearStops = {0f, 0.5f, 1f};
    private static final int[] linearColors = new int[3];
    /**
     * Only indexes 1 and 2 change per draw. Index 0 stays 0 and the last stays 1, so the
     * transparent first color covers only the centre point.
     */
    private static final float[] radialStops = {0f, 0f, 0.5f, 1f};
    private static final int[] radialColors = new int[4];

    private final Paint linearPaint;
    private final Paint radialPaint;
    private final Paint clipPaint;
    private final Paint fillPaint;
    private final Path arcPath = new Path();

    private int innerColor;
    private int middleColor;
    private int outerColor;

    /**
     * Default constructor.
     */
    public GradientShadowDrawable() {
        this(Color.BLACK);
    }

    /**
     * Convenience constructor that accepts a color to use
     *
     * @param color the color to use.
     */
    public GradientShadowDrawable(int color) {
        clipPaint = new Paint();
        fillPaint = new Paint();
        // setShadowColor writes fillPaint, so fillPaint must be created first.
        setShadowColor(color);
        // Transparent, so drawing the arc path with it leaves nothing visible.
        clipPaint.setColor(Color.TRANSPARENT);

        // linearPaint copies this paint's dither flag and fill style, so it must be created after
        // the style is set.
        radialPaint = new Paint(Paint.DITHER_FLAG);
        radialPaint.setStyle(Paint.Style.FILL);
        linearPaint = new Paint(radialPaint);
    }

    /**
     * Draws an arc shadow.
     *
     * @param canvas     The canvas to use.
     * @param transform  The matrix transform to use.
     * @param rect       The bounding rectangle for the shadow.
     * @param shadowSize The size of the shadow.
     * @param start      The start angle for the shadow.
     * @param sweep      The sweep of the shadow.
     */
    public void drawArcShadow(Canvas canvas, Matrix transform, RectF rect, int shadowSize, float start, float sweep) {
        // A negative sweep reverses the color order, skips growing rect and draws without the
        // clip.
        boolean invertShadow = sweep < 0;
        Path arcPath = this.arcPath;

        if (invertShadow) {
            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = outerColor;
            radialColors[2] = middleColor;
            radialColors[3] = innerColor;
        } else {
            // The wedge from the centre along the arc is built from rect before it is grown, so it
            // matches the unshadowed shape.
            arcPath.rewind();
            arcPath.moveTo(rect.centerX(), rect.centerY());
            arcPath.arcTo(rect, start, sweep);
            arcPath.close();

            // A negative inset grows the caller's rect by shadowSize on every side; 100x100 with
            // shadowSize 10 becomes 120x120.
            float inset = -shadowSize;
            rect.inset(inset, inset);

            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = innerColor;
            radialColors[2] = middleColor;
            radialColors[3] = outerColor;
        }

        // Only the width sets the radius; the height is applied by the vertical scale below.
        float radius = rect.width() / 2f;
        // An empty or inverted width would divide by zero in the stop calculation.
        if (radius <= 0f) {
            return;
        }
        // The band starts shadowSize inside the edge. Radius 60 and shadowSize 10 give stop0 ≈
        // 0.833 and stop1 ≈ 0.917.
        float stop0 = 1 - (shadowSize / radius);
        float stop1 = stop0 + ((1 - stop0) / 2);
        radialStops[1] = stop0;
        radialStops[2] = stop1;
        // Set the shader and draw the arc
        RadialGradient radialGradient = new RadialGradient(
                rect.centerX(), rect.centerY(),
                radius,
                radialColors, radialStops, Shader.TileMode.CLAMP);

        radialPaint.setShader(radialGradient);

        canvas.save();
        canvas.concat(transform);
        // Stretches the circular gradient to rect's aspect ratio. Width is above zero here because
        // of the radius check.
        canvas.scale(1f, rect.height() / rect.width());

        if (!invertShadow) {
            // Excluding the wedge keeps the shadow outside the original arc, so it must be set
            // before drawArc.
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, clipPaint);
        }
        // useCenter true fills the whole wedge, not just the rim.
        canvas.drawArc(rect, start, sweep, true, radialPaint);

        // Undoes the transform, the scale and the clip together.
        canvas.restore();
    }

    /**
     * Draws a linear gradient shadow
     *
     * @param canvas     The canvas to use.
     * @param transform  The matrix transformation to use.
     * @param rect       The bounding rectangle for the shadow.
     * @param shadowSize The size of the shadow.
     */
    public void drawLinearShadow(Canvas canvas, Matrix transform, RectF rect, int shadowSize) {
        // The net effect moves the top up by shadowSize and keeps the bottom. Top 100 and bottom
        // 200 with 10 become 90 and 200. The caller's rect is changed.
        rect.bottom += shadowSize;
        rect.offset(0, -shadowSize);
        // Outer at the top, inner at the bottom, so the shadow fades upward.
        linearColors[0] = outerColor;
        linearColors[1] = middleColor;
        linearColors[2] = innerColor;

        // Both points share rect.left, so the gradient varies only vertically.
        linearPaint.setShader(new LinearGradient(
                rect.left, rect.top,
                rect.left, rect.bottom,
                linearColors, linearStops,
                Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(rect, linearPaint);
        canvas.restore();
    }

    /**
     * Returns the fill paint for this drawable.
     *
     * @return The Paint for this drawable
     */
    public Paint getFillPaint() {
        return fillPaint;
    }

    /**
     * Sets the shadow color to use.
     *
     * @param shadowColor The shadow color to use.
     */
    public void setShadowColor(int shadowColor) {
        // Three shades from one color; fillPaint takes the inner one.
        innerColor = ColorUtils.setAlphaComponent(shadowColor, 68);
        middleColor = ColorUtils.setAlphaComponent(shadowColor, 20);
        outerColor = ColorUtils.setAlphaComponent(shadowColor, 0);
        fillPaint.setColor(innerColor);
    }
}
