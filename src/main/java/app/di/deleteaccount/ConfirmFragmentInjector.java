/*
 * Injection contract with one method that accepts a SettingsDeleteAccountConfirmFragment instance;
 * the implementer decides what it supplies.
 */
package app.di.deleteaccount;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount.SettingsDeleteAccountConfirmFragment;

public interface ConfirmFragmentInjector {
    void injectConfirm(SettingsDeleteAccountConfirmFragment fragment);
}
