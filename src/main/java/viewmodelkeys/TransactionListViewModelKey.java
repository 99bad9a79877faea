package viewmodelkeys;

import dagger.internal.Preconditions;

/**
 * Provides the map key of the transaction-list ViewModel.
 */
public final class TransactionListViewModelKey {
    /**
     * The map key is the class name string itself, checked not null.
     */
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(TransactionListViewModelName.getViewModelName());
    }
}
