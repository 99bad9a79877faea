/*
 * Contract that the generated component is cast to, so it can inject a TelraDorNavHostActivity.
 */
package com.dravono.bnext.annualcommisions;

public interface TelraDorInjector {
  void inject(TelraDorNavHostActivity activity);
}
