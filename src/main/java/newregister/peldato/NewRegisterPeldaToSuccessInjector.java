/*
 * Method the generated component exposes to inject a NewRegisterPeldaToSuccessFragment.
 */
package newregister.peldato;

import com.dravono.bnext.newregister.peldato.success.NewRegisterPeldaToSuccessFragment;

public interface NewRegisterPeldaToSuccessInjector {
    void injectSuccessFragment(NewRegisterPeldaToSuccessFragment fragment);
}
