/*
 * Contract for the component that fills the bill-capture details dialog after
 * CaptureBillInfoHiltFragment casts it.
 */
package app.newregister.injection;

import com.dravono.bnext.newregister.auxfile.capturebill.NewRegisterCaptureBillInfoFragment;

public interface CaptureBillInfoInjector {
    void injectCaptureBillInfoFragment(NewRegisterCaptureBillInfoFragment fragment);
}
