/*
 * Returns the fully qualified view model class name as a fixed string.
 */
package externaltransfer.account;

public final class ExternalTransferAccountViewModelName {
    public static String viewModelClassName() {
        return "com.dravono.bnext.externaltransfer.account.ExternalTransferAccountFragmentViewModel";
    }
}
