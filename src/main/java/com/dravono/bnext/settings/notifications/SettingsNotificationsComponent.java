package com.dravono.bnext.settings.notifications;

/**
 * BaseSettingsActivity casts generatedComponent() to this type, so the component must implement
 * it to inject SettingsNotificationsActivity.
 */
public interface SettingsNotificationsComponent {
    void inject(SettingsNotificationsActivity activity);
}
