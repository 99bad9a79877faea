package telrador.documents;

import providers.KeyNormalizer;
import providers.KeyProvider;

public final class TelraDorDocumentsViewModelKey implements KeyProvider<String> {
    /**
     * The key is derived from the name, so changing the name changes the key.
     */
    public static String getViewModelKey() {
        return KeyNormalizer.normalize(TelraDorDocumentsViewModelName.getViewModelName());
    }
}
