/*
 * Aliases dimension resource ids. The pixel size comes at run time from Resources.getDimension or
 * getDimensionPixelSize, which scale by the screen density.
 */
package app.resources;

import com.dravono.bnext.R;

/**
 * Dimensions the toolkit views use.
 */
public final class DimenIds {
    public static final int alertCornerRadius = R.dimen.alertCornerRadius;
    public static final int buttonIconSize = R.dimen.buttonIconSize;
    public static final int buttonLargeHeight = R.dimen.buttonLargeHeight;
    public static final int buttonLargePadding = R.dimen.buttonLargePadding;
    public static final int buttonLargeTextSize = R.dimen.buttonLargeTextSize;
    public static final int buttonSmallHeight = R.dimen.buttonSmallHeight;
    public static final int buttonSmallPadding = R.dimen.buttonSmallPadding;
    public static final int buttonSmallTextSize = R.dimen.buttonSmallTextSize;
    /**
     * cardCornerRadius and cardRadius point to two separate dimension resources, so changing one
     * leaves views that read the other as they were.
     */
    public static final int cardCornerRadius = R.dimen.cardCornerRadius;
    public static final int cardRadius = R.dimen.cardRadius;
}
