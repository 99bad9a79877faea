/*
 * Aliases the style resource ids the toolkit views apply. Each is an id passed to a call such as
 * setTextAppearance or a dialog's theme argument, not a style object.
 */
package app.resources;

import com.dravono.bnext.R;

/**
 * Styles and text appearances the toolkit views apply.
 */
public final class StyleIds {
    /**
     * bottomSheet and bottomSheetDialogStyle are two distinct styles.
     */
    public static final int bottomSheet = R.style.bottomSheet;
    public static final int bottomSheetDialogStyle = R.style.bottomSheetDialogStyle;
    public static final int buttonStyle = R.style.buttonStyle;
    public static final int detailMediumStyle = R.style.detailMediumStyle;
    public static final int detailSmallStyle = R.style.detailSmallStyle;
    public static final int fullScreenDialogStyle = R.style.fullScreenDialogStyle;
    public static final int headerLargeStyle = R.style.headerLargeStyle;
    public static final int headerSmallStyle = R.style.headerSmallStyle;
    public static final int marginDialogStyle = R.style.marginDialogStyle;
    public static final int titleLargeStyle = R.style.titleLargeStyle;
}
