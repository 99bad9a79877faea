package zalnelor.contacts;

import an.c_2;
import an.f_2;

/** Provides the class name of the view model as its key. */
public final class ZalneLorContactsViewModelClassKey implements c_2<String> {

    /**
     * The key is derived from the class name above, so renaming that class changes the key.
     */
    public static String getViewModelClassKey() {
        return f_2.d(ZalneLorContactsViewModelClassName.getViewModelClassName());
    }
}
