/*
 * Bubble background drawable that draws a back layer, fills what was drawn with one color, then
 * draws a front layer on top. Both layers share its bounds, and the back layer supplies its
 * padding.
 */
package app.mapicon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.maps.android.R;

class TintedLayerDrawable
        extends Drawable {
    private final Drawable backLayer;
    private final Drawable frontLayer;
    /**
     * Read on each draw as the SRC_IN fill color.
     */
    private int fillColor = -1;

    public TintedLayerDrawable(Context context) {
        this.backLayer = ContextCompat.getDrawable(context, R.drawable.amu_bubble_mask);
        this.frontLayer = ContextCompat.getDrawable(context, R.drawable.amu_bubble_shadow);
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void draw(Canvas canvas) {
        this.backLayer.draw(canvas);
        // Tints only the pixels already drawn by the back layer.
        canvas.drawColor(this.fillColor, PorterDuff.Mode.SRC_IN);
        // The front layer is drawn after the tint, so it keeps its own colors.
        this.frontLayer.draw(canvas);
    }

    public int getOpacity() {
        return -3;
    }

    public boolean getPadding(Rect rect) {
        // BubbleIconGenerator.setBackground copies this padding onto its container.
        return this.backLayer.getPadding(rect);
    }

    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    public void setBounds(int left, int top, int right, int bottom) {
        // Both layers get the same bounds so that they stay aligned.
        this.backLayer.setBounds(left, top, right, bottom);
        this.frontLayer.setBounds(left, top, right, bottom);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    public void setBounds(Rect rect) {
        this.backLayer.setBounds(rect);
        this.frontLayer.setBounds(rect);
    }
}
