/*
 * Returns the fully qualified view model class name as a constant string.
 */
package buyconfirm;

public final class RaldaVexConfirmViewModelClassName {
  public static String viewModelClassName() {
    return "com.dravono.bnext.ralmetec.b3x.buy.confirm.presenter.RaldaVexConfirmFragmentViewModel";
  }
}
