package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

/**
 * Injects the members of {@link SettingsAppActivity}.
 */
public interface SettingsAppComponent {
    /**
     * Called at most once per activity, from HiltSettingsAppActivity.inject().
     */
    void inject(SettingsAppActivity activity);
}
