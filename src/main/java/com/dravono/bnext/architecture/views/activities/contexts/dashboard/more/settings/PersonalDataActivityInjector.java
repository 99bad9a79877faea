/*
 * Declares the one call that injects dependencies into a SettingsPersonalDataActivity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

public interface PersonalDataActivityInjector {
    void injectPersonalData(SettingsPersonalDataActivity superInstance);
}
