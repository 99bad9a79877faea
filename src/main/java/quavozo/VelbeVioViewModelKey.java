package quavozo;

import providers.KeyNormalizer;
import providers.KeyProvider;

public final class VelbeVioViewModelKey implements KeyProvider<String> {
    /**
     * Recomputed on every call; it changes only if the name string does.
     */
    public static String getKey() {
        return KeyNormalizer.normalize(VelbeVioViewModelName.getClassName());
    }
}
