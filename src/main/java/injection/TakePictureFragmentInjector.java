/*
 * Declares the inject method HiltTakePictureFragment calls through its generated component.
 */
package injection;

import com.dravono.bnext.architecture.views.fragments.common.TakePictureFragment;

public interface TakePictureFragmentInjector { void inject(TakePictureFragment activity);}
