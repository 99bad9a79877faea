/*
 * Named constants holding the string resource ids for time differences in days, hours and minutes.
 */
package app.resources2;

import com.dravono.bnext.R;

public final class TimeDiffStrings {
    public static final int daysPlural = R.string.diff_in_days_mp_plural;
    public static final int hoursPlural = R.string.diff_in_hours_plural;
    public static final int minutesPlural = R.string.diff_in_minutes_plural;
}
