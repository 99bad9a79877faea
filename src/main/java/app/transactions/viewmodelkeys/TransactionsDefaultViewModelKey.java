package app.transactions.viewmodelkeys;

import dagger.internal.Preconditions;

/**
 * The key is the name itself, so editing the name string changes this key too.
 */
public final class TransactionsDefaultViewModelKey {
    public static String getTransactionsDefaultViewModelKey() {
        return Preconditions.checkNotNullFromProvides(TransactionsDefaultViewModelName.getTransactionsDefaultViewModelName());
    }
}
