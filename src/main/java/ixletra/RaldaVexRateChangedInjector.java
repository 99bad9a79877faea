package ixletra;

import com.dravono.bnext.ralmetec.b3x.buy.confirm.RaldaVexRateChangedFragment;

/**
 * Implemented by the component HiltRaldaVexRateChangedOverlay casts when injecting itself.
 */
public interface RaldaVexRateChangedInjector {
  void injectRaldaVexRateChangedFragment(RaldaVexRateChangedFragment fragment);
}
