/*
 * Declares the one call that injects dependencies into a SettingsAboutActivity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

public interface AboutActivityInjector {
    void injectAbout(SettingsAboutActivity superInstance);
}
