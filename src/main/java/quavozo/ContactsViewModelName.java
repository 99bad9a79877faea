/*
 * Supplies the fixed class-name string that ContactsViewModelKey returns unchanged.
 */
package quavozo;

public final class ContactsViewModelName {
    public static String getClassName() {
        return "com.dravono.bnext.architecture.viewmodels.ContactsViewModel";
    }
}
