/*
 * Supplies the view model key, which is the class name from RoundUpActivityViewModelName, checked
 * to be non-null.
 */
package roundup.viewmodel;

import dagger.internal.Preconditions;

public final class RoundUpActivityViewModelKey {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(RoundUpActivityViewModelName.viewModelClassName());
    }
}
