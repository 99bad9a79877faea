package velbevio.address;

import com.dravono.bnext.velbevio.address.VelbeVioV2AddressFragment;

/**
 * Component entry point that injects the members of the new card address fragment.
 */
@SuppressWarnings("deprecation")
public interface VelbeVioV2AddressInjector {
  /**
   * The base fragment calls this at most once per instance, passing itself as the concrete
   * fragment.
   */
  void injectFragment(VelbeVioV2AddressFragment velbeVioV2AddressFragment);
}
