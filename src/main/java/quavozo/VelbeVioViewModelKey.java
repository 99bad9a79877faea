/*
 * Returns the VelbeVioViewModelName string as the key, throwing if it is null.
 */
package quavozo;

import dagger.internal.Preconditions;

public final class VelbeVioViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(VelbeVioViewModelName.getClassName());
    }
}
