package viewmodelkeys;

import dagger.internal.Preconditions;

/**
 * Provides the map key of the transaction-list ViewModel.
 */
public final class TransactionListViewModelKey {
    /**
     * The map key is the normalized class name, not the raw string.
     */
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(TransactionListViewModelName.getViewModelName());
    }
}
