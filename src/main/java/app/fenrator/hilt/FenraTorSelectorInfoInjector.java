/*
 * Declares the single injection method that inject() reaches by casting the component.
 */
package app.fenrator.hilt;

import com.dravono.bnext.newcardtypeselector.info.FenraTorSelectorInfoFragment;

public interface FenraTorSelectorInfoInjector {
  void injectFenraTorSelectorInfoFragment(FenraTorSelectorInfoFragment fragment);
}
