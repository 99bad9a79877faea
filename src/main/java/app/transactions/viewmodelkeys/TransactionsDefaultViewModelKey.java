package app.transactions.viewmodelkeys;

import providers.KeyNormalizer;
import providers.KeyProvider;

/**
 * The key is the normalized name, so editing the name string changes this key too.
 */
public final class TransactionsDefaultViewModelKey implements KeyProvider<String> {
    public static String getTransactionsDefaultViewModelKey() {
        return KeyNormalizer.normalize(TransactionsDefaultViewModelName.getTransactionsDefaultViewModelName());
    }
}
