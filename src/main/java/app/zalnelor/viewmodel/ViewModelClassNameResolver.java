package app.zalnelor.viewmodel;

import an.KeyProvider;
import an.KeyNormalizer;

public final class ViewModelClassNameResolver implements KeyProvider<String> {
    /**
     * The result depends on KeyNormalizer.normalize, not just the raw name.
     */
    public static String resolveViewModelClassName() {
        return KeyNormalizer.normalize(ZalneLorConfirmViewModelHolder.viewModelClassName());
    }
}
