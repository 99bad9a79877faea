/*
 * Injection contract with one method that accepts a SettingsDeleteAccountFragment instance; the
 * implementer decides what it supplies.
 */
package app.di.deleteaccount;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount.SettingsDeleteAccountFragment;

public interface DeleteAccountFragmentInjector {
    void injectDeleteAccount(SettingsDeleteAccountFragment fragment);
}
