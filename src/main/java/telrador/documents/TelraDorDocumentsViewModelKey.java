/*
 * Returns the key string from TelraDorDocumentsViewModelName, checked non-null by Dagger's
 * Preconditions.
 */
package telrador.documents;

import dagger.internal.Preconditions;

public final class TelraDorDocumentsViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(TelraDorDocumentsViewModelName.getViewModelName());
    }
}
