/*
 * Declares the one call that injects dependencies into a SettingsActivity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

public interface SettingsActivityInjector {
    void injectSettings(SettingsActivity superInstance);
}
