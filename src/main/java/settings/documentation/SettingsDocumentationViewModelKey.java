package settings.documentation;

import providers.KeyNormalizer;
import providers.KeyProvider;

public final class SettingsDocumentationViewModelKey implements KeyProvider<String> {
    /**
     * Keep in step with the name class; the key is computed from it.
     */
    public static String getViewModelKey() {
        return KeyNormalizer.normalize(SettingsDocumentationViewModelName.getViewModelName());
    }
}
