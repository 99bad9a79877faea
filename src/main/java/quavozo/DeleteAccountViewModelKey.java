package quavozo;

import providers.KeyNormalizer;
import providers.KeyProvider;

public final class DeleteAccountViewModelKey implements KeyProvider<String> {
    /**
     * Recomputed on every call from the normalized class name string.
     */
    public static String getKey() {
        return KeyNormalizer.normalize(DeleteAccountViewModelName.getClassName());
    }
}
