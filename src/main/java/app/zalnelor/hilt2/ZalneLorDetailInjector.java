/*
 * Lets the component inject a ZalneLorDetailFragment through one method.
 */
package app.zalnelor.hilt2;

import com.dravono.bnext.zalnelor.detail.ZalneLorDetailFragment;

public interface ZalneLorDetailInjector {
  void injectZalneLorDetailFragment(ZalneLorDetailFragment fragment);
}
