package hilt.norsavio.error;

import com.dravono.bnext.norsavio.error.NewRegisterNorsaVioErrorFragment;

/**
 * Injects a {@code NewRegisterNorsaVioErrorFragment} that is in a Hilt application.
 */
public interface NewRegisterNorsaVioErrorInjector {

    /** Injects the dependencies of the given fragment. */
    void injectFragment(NewRegisterNorsaVioErrorFragment newRegisterNorsaVioErrorFragment);
}
