/*
 * Gives a fixed, fully qualified view model class name as its key.
 */
package telrador.documents;

public final class TelraDorDocumentsViewModelName {
    public static String getViewModelName() {
        return "com.dravono.bnext.annualcommisions.documents.presenter.TelraDorDocumentsFragmentViewModel";
    }
}
