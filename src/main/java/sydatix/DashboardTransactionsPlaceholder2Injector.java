/*
 * Type the Hilt base fragment casts its generated component to before injecting the fragment.
 */
package sydatix;

import com.dravono.bnext.ralmetec.transactions.DashboardTransactionsPlaceholder2Fragment;

public interface DashboardTransactionsPlaceholder2Injector {
    void injectDashboardTransactionsPlaceholder2(DashboardTransactionsPlaceholder2Fragment fragment);
}
