/*
 * Declares the inject method HiltMainAndDetailErrorScreenSlaveFragment calls through its generated
 * component.
 */
package injection;

import com.dravono.bnext.architecture.views.fragments.common.MainAndDetailErrorScreenSlaveFragment;

public interface MainAndDetailErrorScreenSlaveFragmentInjector { void inject(MainAndDetailErrorScreenSlaveFragment activity);}
