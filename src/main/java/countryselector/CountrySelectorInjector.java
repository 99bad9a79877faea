package countryselector;

import com.dravono.bnext.zalnelor.countryselector.ZalneLorCountrySelectorFragment;

/**
 * Injects dependencies into the crypto transfer country selector fragment.
 */
public interface CountrySelectorInjector {
    /**
     * Called from the base class inject(), at most once per fragment instance.
     */
    void injectCountrySelectorFragment(ZalneLorCountrySelectorFragment fragment);
}
