/*
 * Single-method interface through which a component injects a ZalneLorNavHostActivity.
 */
package com.dravono.bnext.zalnelor;

public interface ZalneLorNavHostActivity_GeneratedInjector {
  void injectZalneLorNavHostActivity(ZalneLorNavHostActivity zalneLorNavHostActivity);
}
