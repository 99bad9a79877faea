/*
 * Injection entry point that the fragment component implements for
 * Error406WebViewClosableFragment.
 */
package app.hilt.fragments;

import com.dravono.bnext.architecture.views.fragments.contexts.sca.Error406WebViewClosableFragment;

public interface Error406WebViewInjector {
    void inject(Error406WebViewClosableFragment fragment);
}
