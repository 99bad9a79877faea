/*
 * Supplies a fixed, fully qualified view model class name, which TransactionsDefaultViewModelKey
 * returns unchanged as its key.
 */
package app.transactions.viewmodelkeys;

public final class TransactionsDefaultViewModelName {
    public static String getTransactionsDefaultViewModelName() {
        return "com.dravono.bnext.ralmetec.transactions.presenter.TransactionsDefaultFragmentViewModel";
    }
}
