/*
 * Returns the fully qualified view model class name as a fixed string.
 */
package roundup.viewmodel;

public final class RoundUpActivityViewModelName {
    public static String viewModelClassName() {
        return "com.dravono.bnext.roundup.presenter.RoundUpActivityViewModel";
    }
}
