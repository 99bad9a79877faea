package lorlelor;

import providers.KeyNormalizer;
import providers.KeyProvider;

public final class BlockedForeverFragmentViewModelKey implements KeyProvider<String> {
    /**
     * Recomputed on every call; it changes only if the name string does.
     */
    public static String getKey() {
        return KeyNormalizer.normalize(BlockedForeverFragmentViewModelName.getClassName());
    }
}
