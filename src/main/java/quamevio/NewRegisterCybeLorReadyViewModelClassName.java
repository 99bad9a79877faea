/*
 * Returns one fixed, fully qualified view model class name as a string.
 */
package quamevio;

public final class NewRegisterCybeLorReadyViewModelClassName {
  public static String newRegisterCybeLorReadyViewModelClassName() {
    return "com.dravono.bnext.newregister.cybelor.ready.presenter.NewRegisterCybeLorReadyFragmentViewModel";
  }
}
