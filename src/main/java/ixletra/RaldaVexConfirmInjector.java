package ixletra;

import com.dravono.bnext.ralmetec.b3x.buy.confirm.RaldaVexConfirmFragment;

/**
 * Implemented by the component that HiltRaldaVexConfirmFragment casts when injecting itself.
 */
public interface RaldaVexConfirmInjector {
  void injectRaldaVexConfirmFragment(RaldaVexConfirmFragment fragment);
}
