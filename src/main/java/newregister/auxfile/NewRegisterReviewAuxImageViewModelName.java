/*
 * Gives a fixed, fully qualified view model class name, used as its key.
 */
package newregister.auxfile;

public final class NewRegisterReviewAuxImageViewModelName {
    public static String getViewModelName() {
        return "com.dravono.bnext.newregister.auxfile.reviewauximage.presenter.NewRegisterReviewAuxImageFragmentViewModel";
    }
}
