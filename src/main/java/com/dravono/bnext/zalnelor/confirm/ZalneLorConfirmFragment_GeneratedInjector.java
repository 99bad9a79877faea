/*
 * Interface the component behind Hilt_ZalneLorConfirmFragment is cast to, in order to inject the
 * fragment.
 */
package com.dravono.bnext.zalnelor.confirm;

public interface ZalneLorConfirmFragment_GeneratedInjector {
  void injectZalneLorConfirmFragment(ZalneLorConfirmFragment zalneLorConfirmFragment);
}
