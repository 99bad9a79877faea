package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

/**
 * Injects the members of {@link SettingsChangeProfilePictureActivity}.
 */
public interface SettingsChangeProfilePictureComponent {
    /**
     * Called at most once per activity, from HiltSettingsChangeProfilePictureActivity.inject().
     */
    void inject(SettingsChangeProfilePictureActivity activity);
}
