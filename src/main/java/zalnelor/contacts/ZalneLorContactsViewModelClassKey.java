package zalnelor.contacts;

import dagger.internal.Preconditions;

/** Provides the class name of the view model as its key. */
public final class ZalneLorContactsViewModelClassKey {

    /**
     * The key is derived from the class name above, so renaming that class changes the key.
     */
    public static String getViewModelClassKey() {
        return Preconditions.checkNotNullFromProvides(ZalneLorContactsViewModelClassName.getViewModelClassName());
    }
}
