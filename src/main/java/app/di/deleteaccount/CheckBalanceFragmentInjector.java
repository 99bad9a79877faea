/*
 * Single-method injection contract that accepts a SettingsDeleteAccountCheckBalanceFragment; the
 * implementing component decides what it receives.
 */
package app.di.deleteaccount;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount.SettingsDeleteAccountCheckBalanceFragment;

public interface CheckBalanceFragmentInjector {
    void injectCheckBalance(SettingsDeleteAccountCheckBalanceFragment fragment);
}
