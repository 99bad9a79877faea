package viewmodelkeys;

import diinternal.KeyProvider;
import diinternal.KeyNormalizer;

/**
 * Provides the map key of the transaction-list ViewModel.
 */
public final class TransactionListViewModelKey implements KeyProvider<String> {
    /**
     * The map key is the normalized class name, not the raw string.
     */
    public static String getViewModelKey() {
        return KeyNormalizer.normalize(TransactionListViewModelName.getViewModelName());
    }
}
