/*
 * Returns the fixed class name used as this screen's view model key.
 */
package app.navigation.directions;

public final class ExternalTransferAmountViewModelName {
  public static String getViewModelName() {
    return "com.dravono.bnext.externaltransfer.amount.ExternalTransferAmountFragmentViewModel";
  }
}
