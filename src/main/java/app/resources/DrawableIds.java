/*
 * Gathers the drawable resource ids the toolkit views use under short names. Each value is only a
 * resource id. The drawable itself is loaded with ContextCompat.getDrawable or set through a
 * view's resource setter such as setImageResource.
 */
package app.resources;

import com.dravono.bnext.R;

/**
 * The drawables the toolkit views name, as the app's R ids.
 */
public final class DrawableIds {
    public static final int ACCORDION_COLLAPSED = R.drawable.accordion_collapsed;
    public static final int ACCORDION_EXPANDED = R.drawable.accordion_expanded;
    public static final int actionIconBackground = R.drawable.action_icon_background;
    /**
     * The four alert icons match the four alert background attributes in ColorIds by severity, so
     * a new severity needs a field in both classes.
     */
    public static final int alertDangerIcon = R.drawable.alert_danger_icon;
    public static final int alertInfoIcon = R.drawable.alert_info_icon;
    public static final int alertSuccessIcon = R.drawable.alert_success_icon;
    public static final int alertWarningIcon = R.drawable.alert_warning_icon;
    public static final int alternateIcon = R.drawable.alternate_icon;
    public static final int backIcon = R.drawable.back_icon;
    public static final int badgeDefaultBackground = R.drawable.badge_default_background;
    public static final int badgeFailureBackground = R.drawable.badge_failure_background;
    public static final int badgeInfoBackground = R.drawable.badge_info_background;
    public static final int badgeSuccessBackground = R.drawable.badge_success_background;
    /**
     * bulletDefault and bulletError are one pair, and emptyBullet and filledBullet, further down,
     * are a separate pair.
     */
    public static final int bulletDefault = R.drawable.bullet_default;
    public static final int bulletError = R.drawable.bullet_error;
    public static final int clearIcon = R.drawable.clear_icon;
    public static final int closeIcon = R.drawable.close_icon;
    public static final int emptyBullet = R.drawable.empty_bullet;
    public static final int filledBullet = R.drawable.filled_bullet;
    public static final int fingerIcon = R.drawable.finger_icon;
    /**
     * Besides rippleDefault there are exactly five numbered ranges, first to fifth. A caller that
     * sorts values into ranges has five slots plus the default.
     */
    public static final int rippleDefault = R.drawable.ripple_default;
    public static final int rippleFifthRange = R.drawable.ripple_fifth_range;
    public static final int rippleFirstRange = R.drawable.ripple_first_range;
    public static final int rippleFourthRange = R.drawable.ripple_fourth_range;
    public static final int rippleSecondRange = R.drawable.ripple_second_range;
    public static final int rippleThirdRange = R.drawable.ripple_third_range;
    public static final int stepComplete = R.drawable.step_complete;
    /**
     * Only steps 1 to 8 have a numbered current drawable. For step 0 or step 9 and above no field
     * exists, so such a step can only use stepCurrentDefault; step 9, for example, must fall back
     * to it.
     */
    public static final int stepCurrent1 = R.drawable.step_current_1;
    public static final int stepCurrent2 = R.drawable.step_current_2;
    public static final int stepCurrent3 = R.drawable.step_current_3;
    public static final int stepCurrent4 = R.drawable.step_current_4;
    public static final int stepCurrent5 = R.drawable.step_current_5;
    public static final int stepCurrent6 = R.drawable.step_current_6;
    public static final int stepCurrent7 = R.drawable.step_current_7;
    public static final int stepCurrent8 = R.drawable.step_current_8;
    public static final int stepCurrentDefault = R.drawable.step_current_default;
    /**
     * The future-step drawables follow the same 1 to 8 numbering as the current ones, and
     * stepFutureDefault is the only choice outside that range.
     */
    public static final int stepFuture1 = R.drawable.step_future_1;
    public static final int stepFuture2 = R.drawable.step_future_2;
    public static final int stepFuture3 = R.drawable.step_future_3;
    public static final int stepFuture4 = R.drawable.step_future_4;
    public static final int stepFuture5 = R.drawable.step_future_5;
    public static final int stepFuture6 = R.drawable.step_future_6;
    public static final int stepFuture7 = R.drawable.step_future_7;
    public static final int stepFuture8 = R.drawable.step_future_8;
    public static final int stepFutureDefault = R.drawable.step_future_default;
}
