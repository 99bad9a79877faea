/*
 * Injection entry point that HiltLoginWithoutKeyboardFragment casts its generated component to.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.login;

public interface LoginWithoutKeyboardFragmentComponent {
    void inject(LoginWithoutKeyboardFragment loginWithoutKeyboardFragment);
}
