/*
 * Supplies one constant fully qualified class-name string, the same on every call.
 */
package contactselection;

public final class ContactSelectionViewModelName {

    public static String getViewModelName() {
        return "com.dravono.bnext.contactselection.presenter.ContactSelectionActivityViewModel";
    }
}
