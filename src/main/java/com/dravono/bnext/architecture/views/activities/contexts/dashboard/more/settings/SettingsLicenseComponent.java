package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

/**
 * Injects the members of {@link SettingsLicenseActivity}.
 */
public interface SettingsLicenseComponent {
    /**
     * Called at most once per activity, from HiltSettingsLicenseActivity.inject().
     */
    void inject(SettingsLicenseActivity activity);
}
