package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

/**
 * Injects the members of {@link SettingsTermsActivity}.
 */
public interface SettingsTermsComponent {
    /**
     * Called at most once per activity, from HiltSettingsTermsActivity.inject().
     */
    void inject(SettingsTermsActivity activity);
}
