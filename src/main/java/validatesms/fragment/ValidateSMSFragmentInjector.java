/*
 * Method the generated component implements to inject ValidateSMSFragment.
 */
package validatesms.fragment;

import com.dravono.bnext.architecture.views.fragments.contexts.validatesms.ValidateSMSFragment;

public interface ValidateSMSFragmentInjector {

    void inject(ValidateSMSFragment details);
}
