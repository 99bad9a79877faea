/*
 * Injection entry point that HiltPeldaToFragment.inject casts its component to for
 * NewRegisterPeldaToFragment.
 */
package app.peldato.hilt;

import com.dravono.bnext.newregister.peldato.NewRegisterPeldaToFragment;

public interface PeldaToInjector {
  void inject(NewRegisterPeldaToFragment fragment);
}
