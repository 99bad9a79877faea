package shippingmethod;

import com.dravono.bnext.velbevio.shippingmethod.VelbeVioV2ShippingMethodFragment;

/**
 * Injects dependencies into the new card request shipping-method screen.
 */
public interface ShippingMethodInjector {
    /**
     * Called from the base class inject(), at most once per fragment instance.
     */
    void injectShippingMethodFragment(VelbeVioV2ShippingMethodFragment fragment);
}
