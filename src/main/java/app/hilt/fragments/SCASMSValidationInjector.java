/*
 * Injection entry point that the fragment component implements for SCASMSValidationFragment.
 */
package app.hilt.fragments;

import com.dravono.bnext.architecture.views.fragments.contexts.sca.SCASMSValidationFragment;

public interface SCASMSValidationInjector {
    void inject(SCASMSValidationFragment fragment);
}
