/*
 * Supplies the view model key, which is the class name from NorsaVioViewModelName, checked to be
 * non-null.
 */
package norsavio.viewmodel;

import dagger.internal.Preconditions;

public final class NorsaVioViewModelKey {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(NorsaVioViewModelName.viewModelClassName());
    }
}
