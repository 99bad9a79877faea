/*
 * Gathers theme attribute ids from the app's R class under short names. Each field is an attribute
 * id, not a colour. It has to be resolved against the current theme, for instance with
 * Theme.resolveAttribute or obtainStyledAttributes, to get the colour that theme sets, so the same
 * field gives different colours under different themes.
 */
package app.resources;

import com.dravono.bnext.R;

/**
 * Theme colour attributes the toolkit views resolve against the current theme.
 */
public final class ColorIds {
    /**
     * The four alert background attributes, danger, info, success and warning, share the single
     * alertTextColor attribute below for their text.
     */
    public static final int alertDangerBackground = R.attr.alertDangerBackground;
    public static final int alertInfoBackground = R.attr.alertInfoBackground;
    public static final int alertSuccessBackground = R.attr.alertSuccessBackground;
    public static final int alertTextColor = R.attr.alertTextColor;
    public static final int alertWarningBackground = R.attr.alertWarningBackground;
    public static final int charcoalBackground = R.attr.charcoalBackground;
    /**
     * collapsedIconTint and expandedIconTint are separate attributes, so each state's tint is set
     * in the theme on its own.
     */
    public static final int collapsedIconTint = R.attr.collapsedIconTint;
    public static final int containerBackground = R.attr.containerBackground;
    public static final int correosBackground = R.attr.correosBackground;
    public static final int detailColor = R.attr.detailColor;
    public static final int disabledTextColor = R.attr.disabledTextColor;
    public static final int dividerActive = R.attr.dividerActive;
    public static final int dividerInactive = R.attr.dividerInactive;
    public static final int dockedBackgroundColor = R.attr.dockedBackgroundColor;
    public static final int expandedIconTint = R.attr.expandedIconTint;
    public static final int headerColor = R.attr.headerColor;
    public static final int indicatorActive = R.attr.indicatorActive;
    /**
     * ColorIds2 has a field with this same name that holds a colour resource id. This one is an
     * attribute id, and passing it where a colour resource is expected finds the wrong resource or
     * none.
     */
    public static final int infoText = R.attr.infoText;
    public static final int neutral = R.attr.neutral;
    public static final int placeholderColor = R.attr.placeholderColor;
    public static final int primaryIndicator = R.attr.primaryIndicator;
    public static final int primaryRippleColor = R.attr.primaryRippleColor;
    public static final int primaryTextColor = R.attr.primaryTextColor;
    public static final int secondaryIndicator = R.attr.secondaryIndicator;
    public static final int secondaryRippleColor = R.attr.secondaryRippleColor;
    public static final int secondaryStrokeColor = R.attr.secondaryStrokeColor;
    public static final int tertiaryRippleColor = R.attr.tertiaryRippleColor;
    public static final int textColor = R.attr.textColor;
    public static final int textInactive = R.attr.textInactive;
}
