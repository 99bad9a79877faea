/*
 * Returns the ValidatePhoneViewModelName string as the key, throwing if it is null.
 */
package quavozo;

import dagger.internal.Preconditions;

public final class ValidatePhoneViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(ValidatePhoneViewModelName.getClassName());
    }
}
