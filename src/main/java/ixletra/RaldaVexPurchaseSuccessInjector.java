package ixletra;

import com.dravono.bnext.ralmetec.b3x.buy.confirm.RaldaVexPurchaseSuccessFragment;

/**
 * Implemented by the component HiltRaldaVexPurchaseSuccessOverlay casts when injecting itself.
 */
public interface RaldaVexPurchaseSuccessInjector {
  void injectRaldaVexPurchaseSuccessFragment(RaldaVexPurchaseSuccessFragment fragment);
}
