/*
 * Lets the component inject a RaldaVexAmount-unrelated NewRegisterCybeLorFragment through one
 * method.
 */
package app.newregister.hilt;

import com.dravono.bnext.newregister.cybelor.NewRegisterCybeLorFragment;

public interface NewRegisterCybeLorInjector {
  void injectNewRegisterCybeLorFragment(NewRegisterCybeLorFragment fragment);
}
