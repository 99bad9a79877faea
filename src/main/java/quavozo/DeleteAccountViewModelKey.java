/*
 * Returns the DeleteAccountViewModelName string as the key, throwing if it is null.
 */
package quavozo;

import dagger.internal.Preconditions;

public final class DeleteAccountViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(DeleteAccountViewModelName.getClassName());
    }
}
