package solrovio;

import keys.KeyNormalizer;
import keys.KeyProvider;

/** Provides the view model's class name, passed through {@link KeyNormalizer}. */
public final class SolroVioViewModelTag implements KeyProvider<String> {
    /** Provides the viewModel tag.
     *
     * @return viewModel tag
     */
    public static String viewModelTag() {
        // Recomputed from the name on each call, so renaming the view model also changes this tag.
        return KeyNormalizer.normalize(SolroVioViewModelName.viewModelName());
    }
}
