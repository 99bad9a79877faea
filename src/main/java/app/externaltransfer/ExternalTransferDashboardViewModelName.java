/*
 * Supplies the dashboard view-model's fully qualified class name as a fixed literal, which the
 * matching key class returns.
 */
package app.externaltransfer;

public final class ExternalTransferDashboardViewModelName {
  public static String getViewModelName() {
    return "com.dravono.bnext.externaltransfer.dashboard.ExternalTransferDashboardFragmentViewModel";
  }
}
