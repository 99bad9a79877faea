/*
 * Returns the name string from ContactSelectionViewModelName, failing with a NullPointerException
 * through Dagger's provides check if it is null.
 */
package contactselection;

import dagger.internal.Preconditions;

public final class ContactSelectionViewModelKey {

    public static String getContactSelectionViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ContactSelectionViewModelName.getViewModelName());
    }
}
