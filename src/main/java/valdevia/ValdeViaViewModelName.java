/*
 * Returns a fixed, fully qualified view-model class name as a string.
 */
package valdevia;

public final class ValdeViaViewModelName {

    public static String getViewModelName() {
        return "com.dravono.bnext.zalnelor.contacts.bank.presenter.ZalneLorValdeViaFragmentViewModel";
    }
}
