package app.transactions.viewmodelkeys;

import providers.KeyNormalizer;
import providers.KeyProvider;

/**
 * The key is the normalized name, so editing the name string changes this key.
 */
public final class DashboardTransactionsPlaceholderViewModelKey implements KeyProvider<String> {
    public static String getDashboardTransactionsPlaceholderViewModelKey() {
        return KeyNormalizer.normalize(DashboardTransactionsPlaceholderViewModelName.getDashboardTransactionsPlaceholderViewModelName());
    }
}
