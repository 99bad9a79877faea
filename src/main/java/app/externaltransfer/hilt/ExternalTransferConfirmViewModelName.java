/*
 * Returns one fixed view-model class name, which ExternalTransferConfirmViewModelKey.get
 * null-checks and returns.
 */
package app.externaltransfer.hilt;

public final class ExternalTransferConfirmViewModelName {
  public static String viewModelClassName() {
    return "com.dravono.bnext.externaltransfer.confirm.ExternalTransferConfirmFragmentViewModel";
  }
}
