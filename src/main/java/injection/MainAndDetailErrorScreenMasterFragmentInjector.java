/*
 * Declares the inject method HiltMainAndDetailErrorScreenMasterFragment calls through its
 * generated component.
 */
package injection;

import com.dravono.bnext.architecture.views.fragments.common.MainAndDetailErrorScreenMasterFragment;

public interface MainAndDetailErrorScreenMasterFragmentInjector { void inject(MainAndDetailErrorScreenMasterFragment activity);}
