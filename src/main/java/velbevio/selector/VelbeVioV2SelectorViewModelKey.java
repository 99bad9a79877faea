/*
 * Returns the key string from VelbeVioV2SelectorViewModelName, checked non-null by Dagger's
 * Preconditions.
 */
package velbevio.selector;

import dagger.internal.Preconditions;

public final class VelbeVioV2SelectorViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(VelbeVioV2SelectorViewModelName.getViewModelName());
    }
}
