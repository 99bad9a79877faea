/*
 * Returns the TopupTransferViewModelName string as the key, throwing if it is null.
 */
package quavozo;

import dagger.internal.Preconditions;

public final class TopupTransferViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(TopupTransferViewModelName.getClassName());
    }
}
