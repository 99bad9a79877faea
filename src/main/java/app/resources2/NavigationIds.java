/*
 * Named constant holding the view id resource vmBottomNavigation.
 */
package app.resources2;

import com.dravono.bnext.R;

public final class NavigationIds {
    public static final int bottomNavigation = R.id.vmBottomNavigation;
}
