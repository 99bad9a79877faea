/*
 * Injection entry point that the fragment component implements for SCABlackListFragment.
 */
package app.hilt.fragments;

import com.dravono.bnext.architecture.views.fragments.contexts.sca.SCABlackListFragment;

public interface SCABlackListInjector {
    void inject(SCABlackListFragment fragment);
}
