package app.changepin.injection;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.changepin.BradeLorStep1Fragment;

/**
 * The cast in BradeLorStep1FragmentBase.inject needs the generated component to implement
 * this.
 */
public interface BradeLorStep1Injector {
    void inject(BradeLorStep1Fragment fragment);
}
