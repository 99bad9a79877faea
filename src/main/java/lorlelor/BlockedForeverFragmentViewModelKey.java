/*
 * Returns the BlockedForeverFragmentViewModelName string as the key, after Dagger's provides null
 * check.
 */
package lorlelor;

import dagger.internal.Preconditions;

public final class BlockedForeverFragmentViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(BlockedForeverFragmentViewModelName.getClassName());
    }
}
