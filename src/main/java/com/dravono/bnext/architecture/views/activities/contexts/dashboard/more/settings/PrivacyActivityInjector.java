/*
 * Declares the one call that injects dependencies into a SettingsPrivacyActivity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

public interface PrivacyActivityInjector {
    void injectPrivacy(SettingsPrivacyActivity superInstance);
}
