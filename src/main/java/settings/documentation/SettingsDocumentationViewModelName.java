/*
 * Gives a constant, fully qualified view model class name that serves as its key.
 */
package settings.documentation;

public final class SettingsDocumentationViewModelName {
    public static String getViewModelName() {
        return "com.dravono.bnext.settings.documentation.navhost.presenter.SettingsDocumentationActivityViewModel";
    }
}
