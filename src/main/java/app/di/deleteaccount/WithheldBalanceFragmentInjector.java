/*
 * Injection contract that HiltWithheldBalanceFragment casts its generated component to before
 * passing itself in.
 */
package app.di.deleteaccount;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount.SettingsDeleteAccountWithheldBalanceFragment;

public interface WithheldBalanceFragmentInjector {
    void injectWithheldBalance(SettingsDeleteAccountWithheldBalanceFragment fragment);
}
