package com.dravono.bnext.settings.documentation.navhost;

/**
 * SettingsDocumentationNavHostActivity casts generatedComponent() to this type to be injected once
 * its context is available.
 */
public interface SettingsDocumentationNavHostComponent {
    void inject(SettingsDocumentationNavHostActivity activity);
}
