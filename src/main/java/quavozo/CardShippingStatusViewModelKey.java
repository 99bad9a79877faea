/*
 * Returns the CardShippingStatusViewModelName string as the key, after Dagger's provides null
 * check.
 */
package quavozo;

import dagger.internal.Preconditions;

public final class CardShippingStatusViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(CardShippingStatusViewModelName.getClassName());
    }
}
