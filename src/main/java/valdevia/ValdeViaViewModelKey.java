/*
 * Exposes the view-model name as a key, and throws if that name is null.
 */
package valdevia;

import dagger.internal.Preconditions;

public final class ValdeViaViewModelKey {

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(
                ValdeViaViewModelName.getViewModelName());
    }
}
