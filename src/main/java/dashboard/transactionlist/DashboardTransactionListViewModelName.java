/*
 * Returns the fixed class name used as the transaction list view model key.
 */
package dashboard.transactionlist;

public final class DashboardTransactionListViewModelName {
  public static String getViewModelName() {
    return "com.dravono.bnext.ralmetec.b3x.transactionlist.presenter.SolroVioTransactionListActivityViewModel";
  }
}
