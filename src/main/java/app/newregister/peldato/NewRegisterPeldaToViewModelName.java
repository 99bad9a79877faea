/*
 * Supplies the PeldaTo view-model's fully qualified class name as a fixed literal, which the
 * matching key class returns.
 */
package app.newregister.peldato;

public final class NewRegisterPeldaToViewModelName {
  public static String getViewModelName() {
    return "com.dravono.bnext.newregister.peldato.presenter.NewRegisterPeldaToFragmentViewModel";
  }
}
