package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

/**
 * Injects the members of {@link SettingsVerifyPasswordActivity}.
 */
public interface SettingsVerifyPasswordComponent {
    /**
     * Takes the concrete activity type, so callers must cast before passing it in.
     */
    void inject(SettingsVerifyPasswordActivity activity);
}
