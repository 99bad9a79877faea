/*
 * Returns the key string from SettingsDocumentationViewModelName, checked non-null by Dagger's
 * Preconditions.
 */
package settings.documentation;

import dagger.internal.Preconditions;

public final class SettingsDocumentationViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(SettingsDocumentationViewModelName.getViewModelName());
    }
}
