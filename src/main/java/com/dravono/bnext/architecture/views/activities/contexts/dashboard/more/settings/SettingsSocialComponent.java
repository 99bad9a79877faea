package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

/**
 * Injects the members of {@link SettingsSocialActivity}.
 */
public interface SettingsSocialComponent {
    /**
     * Called at most once per activity, from HiltSettingsSocialActivity.inject().
     */
    void inject(SettingsSocialActivity activity);
}
