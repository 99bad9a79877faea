package velbevio.selector;

import providers.KeyNormalizer;
import providers.KeyProvider;

public final class VelbeVioV2SelectorViewModelKey implements KeyProvider<String> {
    public static String getViewModelKey() {
        return KeyNormalizer.normalize(VelbeVioV2SelectorViewModelName.getViewModelName());
    }
}
