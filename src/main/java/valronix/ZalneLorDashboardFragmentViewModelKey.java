/*
 * Returns the ZalneLorDashboardFragmentViewModelName string as the key, after Dagger's provides
 * null check.
 */
package valronix;

import dagger.internal.Preconditions;

public final class ZalneLorDashboardFragmentViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(ZalneLorDashboardFragmentViewModelName.getClassName());
    }
}
