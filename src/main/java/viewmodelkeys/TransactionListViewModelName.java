package viewmodelkeys;

/**
 * Exposes the fully-qualified class name of the transaction-list fragment ViewModel.
 */
public final class TransactionListViewModelName {
    /**
     * Must equal the ViewModel's fully-qualified class name exactly.
     */
    public static String getViewModelName() {
        return "com.dravono.bnext.zalnelor.transactionlist.presenter.ZalneLorTransactionListFragmentViewModel";
    }
}
