/*
 * Supplies a fixed, fully qualified view model class name, which
 * DashboardTransactionsPlaceholderViewModelKey returns unchanged as its key.
 */
package app.transactions.viewmodelkeys;

public final class DashboardTransactionsPlaceholderViewModelName {
    public static String getDashboardTransactionsPlaceholderViewModelName() {
        return "com.dravono.bnext.ralmetec.transactions.presenter.DashboardTransactionsPlaceholderFragment2ViewModel";
    }
}
