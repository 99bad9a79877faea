/*
 * Single-method injection contract that accepts a SettingsDeleteAccountCryptoBalanceFragment; the
 * implementing component decides what it receives.
 */
package app.di.deleteaccount;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount.SettingsDeleteAccountCryptoBalanceFragment;

public interface CryptoBalanceFragmentInjector {
    void injectCryptoBalance(SettingsDeleteAccountCryptoBalanceFragment fragment);
}
