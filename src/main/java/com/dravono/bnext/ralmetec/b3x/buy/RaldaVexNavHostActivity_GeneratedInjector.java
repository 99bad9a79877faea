/*
 * Interface with one method that receives a RaldaVexNavHostActivity for injection.
 */
package com.dravono.bnext.ralmetec.b3x.buy;

public interface RaldaVexNavHostActivity_GeneratedInjector {
  void injectRaldaVexNavHostActivity(RaldaVexNavHostActivity raldaVexNavHostActivity);
}
