/*
 * Injection contract with one method that accepts a SettingsDeleteAccountCancelReasonsFragment;
 * the implementer decides what it supplies to it.
 */
package app.di.deleteaccount;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount.SettingsDeleteAccountCancelReasonsFragment;

public interface CancelReasonsFragmentInjector {
    void injectCancelReasons(SettingsDeleteAccountCancelReasonsFragment fragment);
}
