/*
 * Supplies one fixed, fully qualified view model class name as a string.
 */
package app.zalnelor.viewmodel;

public final class ZalneLorConfirmViewModelHolder {
    public static String viewModelClassName() {
        return "com.dravono.bnext.zalnelor.confirm.presenter.ZalneLorConfirmFragmentViewModel";
    }
}
