/*
 * Supplies the view model's fully qualified class name as a constant string.
 */
package zalnelor.contacts;

public final class ZalneLorContactsViewModelClassName {

    public static String getViewModelClassName() {
        return "com.dravono.bnext.zalnelor.contacts.base.presenter.ZalneLorContactsFragmentViewModel";
    }
}
