/*
 * Injects the selector fragment's dependencies; its base fragment calls this once, on first
 * attach.
 */
package app.velbevio;

import com.dravono.bnext.velbevio.selector.VelbeVioV2SelectorFragment;

 public interface VelbeVioV2SelectorInjector {
    void inject(VelbeVioV2SelectorFragment fragment);
}
