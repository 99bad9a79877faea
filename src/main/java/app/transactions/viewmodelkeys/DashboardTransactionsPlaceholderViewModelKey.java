package app.transactions.viewmodelkeys;

import dagger.internal.Preconditions;

/**
 * The key is the name itself, so editing the name string changes this key.
 */
public final class DashboardTransactionsPlaceholderViewModelKey {
    public static String getDashboardTransactionsPlaceholderViewModelKey() {
        return Preconditions.checkNotNullFromProvides(DashboardTransactionsPlaceholderViewModelName.getDashboardTransactionsPlaceholderViewModelName());
    }
}
