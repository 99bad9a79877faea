/*
 * Returns one fixed view-model class name; NewRegisterReviewAuxViewModelKey.get null-checks and
 * returns it.
 */
package app.braletor.hilt;

public final class NewRegisterReviewAuxViewModelName {
  public static String viewModelClassName() {
    return "com.dravono.bnext.newregister.auxfile.braletor.presenter.NewRegisterBraleTorFragmentViewModel";
  }
}
