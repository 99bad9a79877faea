package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

/**
 * Injects the members of {@link SettingsAttributionsActivity}.
 */
public interface SettingsAttributionsComponent {
    /**
     * Called at most once per activity, from HiltSettingsAttributionsActivity.inject().
     */
    void inject(SettingsAttributionsActivity activity);
}
