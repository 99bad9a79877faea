/*
 * Returns the fixed class name used as the register process view model key.
 */
package newregister.process2;

public final class NewRegisterProcessViewModelName {
  public static String getViewModelName() {
    return "com.dravono.bnext.newregister.process.presenter.NewRegisterProcessFragmentViewModel";
  }
}
