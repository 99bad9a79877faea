/*
 * Contract for the component used by CaptureBillHiltFragment.inject() to fill the bill-capture
 * fragment.
 */
package app.newregister.injection;

import com.dravono.bnext.newregister.auxfile.capturebill.NewRegisterCaptureBillFragment;

public interface CaptureBillInjector {
    void injectCaptureBillFragment(NewRegisterCaptureBillFragment fragment);
}
