/*
 * Returns the SplitPaymentViewModelName string as the key, throwing if it is null.
 */
package quavozo;

import dagger.internal.Preconditions;

public final class SplitPaymentViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(SplitPaymentViewModelName.getClassName());
    }
}
