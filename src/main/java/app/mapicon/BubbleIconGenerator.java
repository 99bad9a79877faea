/*
 * Turns a bubble layout into marker-icon bitmaps. makeIcon sets the text of the amu_text view, and
 * makeBitmap measures the container at its natural size, lays it out and draws it into a
 * transparent bitmap, rotated by orientation. Every setter changes this one view tree, so each
 * change shows in the next bitmap.
 */
package app.mapicon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

import com.google.maps.android.R;

public class BubbleIconGenerator {
    private float anchorX = 0.5f;
    private float anchorY;
    private final Context context;
    private View contentView;
    private TintedLayerDrawable colorLayer;
    private ViewGroup container;
    private RotationLayout rotationLayout;
    /**
     * Read by makeBitmap: 1, 2 and 3 turn the drawing by 90, 180 and 270 degrees, and any other
     * value draws it unrotated.
     */
    private int orientation;
    private TextView textView;

    public BubbleIconGenerator(Context context) {
        this.context = context;
        this.anchorY = 1.0f;
        this.colorLayer = new TintedLayerDrawable(context);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, null);
        this.container = viewGroup;
        // The layout's first child must be a RotationLayout, or this cast throws.
        this.rotationLayout = (RotationLayout) viewGroup.getChildAt(0);
        TextView textView = (TextView) this.rotationLayout.findViewById(R.id.amu_text);
        this.textView = textView;
        this.contentView = textView;
        // Style 1 falls to the default case in both style lookups.
        this.setStyle(1);
    }

    /**
     * Styles 3 to 7 get the light text appearance, and any other value gets the dark one.
     */
    private static int getTextAppearance(int n2) {
        int n3;
        switch (n2) {
            default: {
                n3 = R.style.amu_Bubble_TextAppearance_Dark;
                break;
            }
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: {
                n3 = R.style.amu_Bubble_TextAppearance_Light;
            }
        }
        return n3;
    }

    public Bitmap makeBitmap() {
        int n2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        this.container.measure(n2, n2);
        int n3 = this.container.getMeasuredWidth();
        int n4 = this.container.getMeasuredHeight();
        this.container.layout(0, 0, n3, n4);
        n2 = n4;
        // Sideways orientations swap the bitmap's width and height.
        if (this.orientation == 1 || this.orientation == 3) {
            n2 = this.container.getMeasuredWidth();
            n3 = this.container.getMeasuredHeight();
        }
        // Example: a container measured 100 by 40 with orientation 1 gives n3 = 40 and n2 = 100,
        // so the bitmap is 40 wide and 100 tall.
        Bitmap bitmap = Bitmap.createBitmap(n3, n2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        n4 = this.orientation;
        if (n4 != 1) {
            if (n4 != 2) {
                if (n4 == 3) {
                    // At 270 degrees a point (x, y) maps to (y, n2 - x), so the shift runs along
                    // the height.
                    canvas.translate(0.0f, (float)n2);
                    canvas.rotate(270.0f);
                }
            } else {
                canvas.rotate(180.0f, n3 / 2, n2 / 2);
            }
        } else {
            // Rotating 90 degrees and then shifting by n3 maps (x, y) to (n3 - y, x), which brings
            // the turned content back inside the bitmap.
            canvas.translate((float)n3, 0.0f);
            canvas.rotate(90.0f);
        }
        this.container.draw(canvas);
        return bitmap;
    }

    public Bitmap makeIcon(CharSequence charSequence) {
        // If the content view has no amu_text, the text is dropped and the bitmap shows the view
        // as it is.
        if (this.textView != null) {
            this.textView.setText(charSequence);
        }
        return this.makeBitmap();
    }

    public void setBackground(Drawable drawable) {
        this.container.setBackgroundDrawable(drawable);
        // The container takes the drawable's padding so that content sits inside the bubble's
        // padded area. A null drawable resets the padding to zero.
        if (drawable != null) {
            Rect rect = new Rect();
            drawable.getPadding(rect);
            this.container.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            this.container.setPadding(0, 0, 0, 0);
        }
    }

    public void setColor(int n2) {
        this.colorLayer.setFillColor(n2);
        this.setBackground(this.colorLayer);
    }

    public void setContentView(View view) {
        // All previous children are removed, so only the new view is drawn.
        this.rotationLayout.removeAllViews();
        this.rotationLayout.addView(view);
        this.contentView = view;
        // textView becomes null when the new view has no TextView with R.id.amu_text. Text and
        // appearance calls then do nothing.
        this.textView = (view = view.findViewById(R.id.amu_text)) instanceof TextView ? (TextView)view : null;
    }

    public void setStyle(int n2) {
        // A later setColor or setTextAppearance overrides only one half of the style.
        this.setColor(BubbleIconGenerator.getColorForStyle(n2));
        this.applyTextAppearance(this.context, BubbleIconGenerator.getTextAppearance(n2));
    }

    public void setTextAppearance(int n2) {
        this.applyTextAppearance(this.context, n2);
    }

    public void applyTextAppearance(Context context, int n2) {
        if (this.textView != null) {
            this.textView.setTextAppearance(context, n2);
        }
    }

    /**
     * Styles 3 to 7 each map to their own color, and any other value gets -1.
     */
    private static int getColorForStyle(int n2) {
        int n3;
        switch (n2) {
            default: {
                n3 = -1;
                break;
            }
            case 7: {
                n3 = -30720;
                break;
            }
            case 6: {
                n3 = -6736948;
                break;
            }
            case 5: {
                n3 = -10053376;
                break;
            }
            case 4: {
                n3 = -16737844;
                break;
            }
            case 3: {
                n3 = -3407872;
            }
        }
        return n3;
    }
}
