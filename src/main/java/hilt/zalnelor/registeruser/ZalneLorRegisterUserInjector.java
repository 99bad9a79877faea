package hilt.zalnelor.registeruser;

import com.dravono.bnext.zalnelor.registeruser.ZalneLorRegisterUserFragment;

/**
 * Injects a {@code ZalneLorRegisterUserFragment} that is in a Hilt application.
 */
public interface ZalneLorRegisterUserInjector {

    /** Injects the dependencies of the given fragment. */
    void injectFragment(ZalneLorRegisterUserFragment zalneLorRegisterUserFragment);
}
