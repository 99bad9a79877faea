package app.fenrator.viewmodelkeys;

import providers.KeyNormalizer;
import providers.KeyProvider;

/**
 * The key is the normalized name, so editing the name string changes this key.
 */
public final class FenraTorSelectorViewModelKey implements KeyProvider<String> {
    public static String getFenraTorSelectorViewModelKey() {
        return KeyNormalizer.normalize(FenraTorSelectorViewModelName.getFenraTorSelectorViewModelName());
    }
}
