package app.di.deleteaccount;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount.SettingsDeleteAccountVerifyPasswordFragment;

// Implemented by the generated component to inject the verify-password fragment.
public interface VerifyPasswordInjector {
    /**
     * Called from HiltVerifyPasswordFragment.inject(), which its injected flag limits to once per
     * instance.
     */
    void injectVerifyPasswordFragment(SettingsDeleteAccountVerifyPasswordFragment fragment);
}
