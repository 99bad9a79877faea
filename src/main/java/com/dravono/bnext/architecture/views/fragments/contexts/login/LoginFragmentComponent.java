/*
 * Injection entry point that HiltLoginFragment casts its generated component to.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.login;

public interface LoginFragmentComponent {
    void inject(LoginFragment loginFragment);
}
