/*
 * Aliases colour resource ids from R.color. Unlike the attributes in ColorIds, these are read
 * directly, with ContextCompat.getColor or getColorStateList, without resolving anything against a
 * theme.
 */
package app.resources;

import com.dravono.bnext.R;

/**
 * Colour resources (plain colours and colour state lists) the toolkit views use.
 */
public final class ColorIds2 {
    public static final int checkboxTint = R.color.checkbox_tint;
    public static final int dodgeBackground = R.color.dodgeBackground;
    public static final int emeraldBackground = R.color.emeraldBackground;
    public static final int errorColor = R.color.errorColor;
    public static final int errorText = R.color.errorText;
    public static final int infoColor = R.color.infoColor;
    /**
     * Same name as ColorIds.infoText but a colour resource id. Mixing the two up looks up the
     * wrong kind of resource.
     */
    public static final int infoText = R.color.infoText;
    public static final int lightningBackground = R.color.lightningBackground;
    public static final int primaryBackground = R.color.primary_background;
    public static final int primaryContent = R.color.primary_content;
    public static final int secondaryBackground = R.color.secondary_background;
    public static final int secondaryContent = R.color.secondary_content;
    public static final int tertiaryBackground = R.color.tertiary_background;
    public static final int tertiaryContent = R.color.tertiary_content;
}
