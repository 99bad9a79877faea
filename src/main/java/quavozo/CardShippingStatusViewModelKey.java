package quavozo;

import providers.KeyNormalizer;
import providers.KeyProvider;

public final class CardShippingStatusViewModelKey implements KeyProvider<String> {
    /**
     * Recomputed on every call from the class name string.
     */
    public static String getKey() {
        return KeyNormalizer.normalize(CardShippingStatusViewModelName.getClassName());
    }
}
