/*
 * Declares the inject method HiltFullscreenVideoFragment calls through its generated component.
 */
package injection;

import com.dravono.bnext.architecture.views.fragments.common.FullscreenVideoFragment;

public interface FullscreenVideoFragmentInjector { void inject(FullscreenVideoFragment activity);}
