/*
 * Text view that grows to a square and centres its text in the added space.
 */
package app.mapicon;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView
extends AppCompatTextView {
    private int extraHeight = 0;
    private int extraWidth = 0;

    public SquareTextView(Context context) {
        super(context);
    }

    /**
     * The shift is half the added size: measured 60 by 20 becomes 60 by 60 with extraHeight 40, so
     * drawing moves down 20.
     */
    public void draw(Canvas canvas) {
        canvas.translate(this.extraWidth / 2, this.extraHeight / 2);
        super.draw(canvas);
    }

    protected void onMeasure(int n2, int n3) {
        int n4;
        super.onMeasure(n2, n3);
        n2 = this.getMeasuredWidth();
        n3 = this.getMeasuredHeight();
        // Grow the shorter side so the view becomes square.
        if (n2 > n3) {
            this.extraHeight = n2 - n3;
            this.extraWidth = 0;
            n4 = n2;
        } else {
            // Equal sides land here, and both extras stay zero.
            this.extraHeight = 0;
            this.extraWidth = n3 - n2;
            n4 = n3;
        }
        this.setMeasuredDimension(n4, n4);
    }
}
