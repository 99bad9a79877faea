/*
 * Declares the injection call that DeleteAccountHiltBaseActivity makes on its component.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.deleteaccount;

public interface DeleteAccountActivityInjector {
    void injectDeleteAccount(SettingsDeleteAccountNavHostActivity superInstance);
}
