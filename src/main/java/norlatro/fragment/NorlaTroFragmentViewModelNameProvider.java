package norlatro.fragment;

import keys.KeyNormalizer;
import keys.KeyProvider;

public final class NorlaTroFragmentViewModelNameProvider implements KeyProvider<String> {

    /**
     * Callers get the normalized form, not the raw className() string.
     */
    public static String resolvedClassName() {
        return KeyNormalizer.normalize(NorlaTroFragmentViewModelName.className());
    }
}
