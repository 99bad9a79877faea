package renreto.fragment;

import keys.KeyNormalizer;
import keys.KeyProvider;

public final class RenreToFragmentViewModelNameProvider implements KeyProvider<String> {

    /**
     * Callers get the normalized form, not the raw className() string.
     */
    public static String resolvedClassName() {
        return KeyNormalizer.normalize(RenreToFragmentViewModelName.className());
    }
}
