/*
 * Returns the fully qualified view model class name as a fixed string.
 */
package norsavio.viewmodel;

public final class NorsaVioViewModelName {
    public static String viewModelClassName() {
        return "com.dravono.bnext.norsavio.scan.presenter.NewRegisterNorsaVioFragmentViewModel";
    }
}
