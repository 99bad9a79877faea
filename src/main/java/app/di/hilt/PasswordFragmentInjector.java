/*
 * Declares the one method that member-injects a NewRegisterPasswordFragment instance.
 */
package app.di.hilt;

import com.dravono.bnext.newregister.password.NewRegisterPasswordFragment;

public interface PasswordFragmentInjector {
    void injectPasswordFragment(NewRegisterPasswordFragment fragment);
}
