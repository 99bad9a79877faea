package hilt.newregister.almostthere;

import com.dravono.bnext.newregister.almostthere.NewRegisterAlmostThereFragment;

/**
 * Injects a {@code NewRegisterAlmostThereFragment} that is in a Hilt application.
 */
public interface NewRegisterAlmostThereInjector {

    /** Injects the dependencies of the given fragment. */
    void injectFragment(NewRegisterAlmostThereFragment newRegisterAlmostThereFragment);
}
