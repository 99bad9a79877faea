package app.navigation.directions;

import com.dravono.bnext.externaltransfer.amount.ExternalTransferAmountFragment;

/**
 * Component entry point that injects the members of the external transfer amount fragment.
 */
@SuppressWarnings("deprecation")
public interface ExternalTransferAmountInjector {
  /**
   * The base fragment calls this at most once per instance, passing itself as the concrete
   * fragment.
   */
  void injectFragment(ExternalTransferAmountFragment externalTransferAmountFragment);
}
