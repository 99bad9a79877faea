/*
 * Builds a themed context for a view from its materialThemeOverlay attribute. When the attribute
 * names a style, the context is wrapped in that style, and any android:theme or app theme
 * attribute from the XML is then applied on top of it. If there is no overlay, or the context is
 * already a wrapper for that style, the original context is returned.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.dravono.bnext.R;

public class ThemeOverlays {
    // Themes that can be set in XML on top of the overlay style: android:theme wins over the app's theme attribute.
    private static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    private static final int[] styleAttrs = {R.attr.materialThemeOverlay};

    private static int getThemeOverlayId(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidThemeId = typedArray.getResourceId(0, 0);
        int appThemeId = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        // The android:theme value wins. For example, ids 0 and 7 give 7, and 5 and 7 give 5.
        return androidThemeId == 0 ? appThemeId : androidThemeId;
    }

    private static int getStyleResourceId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int styleId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return styleId;
    }

    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleResourceId = getStyleResourceId(context, attrs, defStyleAttr, defStyleRes);
        // Skips wrapping when the context already carries this style, so repeated calls do not
        // stack wrappers.
        boolean isCurrentTheme = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == styleResourceId;
        if (styleResourceId != 0 && !isCurrentTheme) {
            Context wrappedContext = new ContextThemeWrapper(context, styleResourceId);
            int themeId = getThemeOverlayId(context, attrs);
            if (themeId != 0) {
                // force=true lets values from the XML theme replace the overlay's values wherever
                // both set the same attribute.
                wrappedContext.getTheme().applyStyle(themeId, true);
            }
            context = wrappedContext;
        }
        return context;
    }
}
