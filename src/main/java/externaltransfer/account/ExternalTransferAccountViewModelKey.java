/*
 * Supplies the view model key, which is the class name from ExternalTransferAccountViewModelName,
 * checked to be non-null.
 */
package externaltransfer.account;

import dagger.internal.Preconditions;

public final class ExternalTransferAccountViewModelKey {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(ExternalTransferAccountViewModelName.viewModelClassName());
    }
}
