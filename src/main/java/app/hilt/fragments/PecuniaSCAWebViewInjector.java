/*
 * Injection entry point that the fragment component implements for PecuniaSCAWebViewFragment.
 */
package app.hilt.fragments;

import com.dravono.bnext.architecture.views.fragments.contexts.sca.PecuniaSCAWebViewFragment;

public interface PecuniaSCAWebViewInjector {
    void inject(PecuniaSCAWebViewFragment fragment);
}
