/*
 * Declares the one call that injects dependencies into a SettingsSecurityActivity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

public interface SecurityActivityInjector {
    void injectSecurity(SettingsSecurityActivity superInstance);
}
