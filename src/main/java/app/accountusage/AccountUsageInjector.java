/*
 * Declares the single call that AccountUsageFragmentBase uses, through its generated component, to
 * inject an AccountUsageFragment.
 */
package app.accountusage;

import com.dravono.bnext.accountusage.accountusage.AccountUsageFragment;

public interface AccountUsageInjector {
    void inject(AccountUsageFragment fragment);
}
