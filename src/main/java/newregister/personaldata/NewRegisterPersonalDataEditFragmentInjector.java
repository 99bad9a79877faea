/*
 * Method the generated component implements to inject NewRegisterPersonalDataEditFragment.
 */
package newregister.personaldata;

import com.dravono.bnext.newregister.dataedit.personaldata.NewRegisterPersonalDataEditFragment;

public interface NewRegisterPersonalDataEditFragmentInjector {

    void inject(NewRegisterPersonalDataEditFragment details);
}
