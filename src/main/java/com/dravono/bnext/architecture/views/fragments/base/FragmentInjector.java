/*
 * Injection entry point that HiltBaseFragment casts its generated component to.
 */
package com.dravono.bnext.architecture.views.fragments.base;

public interface FragmentInjector {
    void inject(HiltBaseFragment fragment);
}
