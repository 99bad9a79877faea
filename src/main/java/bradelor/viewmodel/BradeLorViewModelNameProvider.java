package bradelor.viewmodel;

import keys.KeyNormalizer;
import keys.KeyProvider;

public final class BradeLorViewModelNameProvider implements KeyProvider<String> {

    /**
     * Callers get the normalized form, not the raw className() string.
     */
    public static String resolvedClassName() {
        return KeyNormalizer.normalize(BradeLorViewModelName.className());
    }
}
