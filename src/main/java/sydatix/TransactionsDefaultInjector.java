/*
 * Type the Hilt base fragment casts its generated component to for injection.
 */
package sydatix;

import com.dravono.bnext.ralmetec.transactions.TransactionsDefaultFragment;

public interface TransactionsDefaultInjector {
    void injectTransactionsDefault(TransactionsDefaultFragment fragment);
}
