/*
 * Lets the component inject a RaldaVexAmountFragment through one method.
 */
package app.raldavex.hilt;

import com.dravono.bnext.ralmetec.b3x.buy.amount.RaldaVexAmountFragment;

public interface RaldaVexAmountInjector {
  void injectRaldaVexAmountFragment(RaldaVexAmountFragment fragment);
}
