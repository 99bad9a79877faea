package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

/**
 * Injects the members of {@link SettingsCheckProfilePictureActivity}.
 */
public interface SettingsCheckProfilePictureComponent {
    /**
     * Called at most once per activity, from HiltSettingsCheckProfilePictureActivity.inject().
     */
    void inject(SettingsCheckProfilePictureActivity activity);
}
