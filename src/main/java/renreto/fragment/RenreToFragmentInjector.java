/*
 * Method the generated component implements to inject RenreToFragment.
 */
package renreto.fragment;

import com.dravono.bnext.loyalty.info.RenreToFragment;

public interface RenreToFragmentInjector {

    void inject(RenreToFragment details);
}
