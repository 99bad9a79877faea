/*
 * Injects the documentation bottom sheet's dependencies; its base class calls this once, on first
 * attach.
 */
package app.settings.documentation;

import com.dravono.bnext.settings.documentation.SettingsDocumentationFragment;

 public interface SettingsDocumentationInjector {
    void inject(SettingsDocumentationFragment fragment);
}
