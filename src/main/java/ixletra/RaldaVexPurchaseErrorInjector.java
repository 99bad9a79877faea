package ixletra;

import com.dravono.bnext.ralmetec.b3x.buy.confirm.RaldaVexPurchaseErrorFragment;

/**
 * Implemented by the component HiltRaldaVexPurchaseErrorOverlay casts when injecting itself.
 */
public interface RaldaVexPurchaseErrorInjector {
  void injectRaldaVexPurchaseErrorFragment(RaldaVexPurchaseErrorFragment fragment);
}
