package obtezo;

import providers.KeyNormalizer;
import providers.KeyProvider;

public final class SolroVioAprInfoFragmentViewModelKey implements KeyProvider<String> {
    /**
     * Recomputed on every call; it stays stable while the name string does.
     */
    public static String getKey() {
        return KeyNormalizer.normalize(SolroVioAprInfoFragmentViewModelName.getClassName());
    }
}
