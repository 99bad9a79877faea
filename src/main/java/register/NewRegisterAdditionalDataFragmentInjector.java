/*
 * The generated component must implement this to inject NewRegisterAdditionalDataFragment; its
 * base fragment casts the component to it.
 */
package register;

import com.dravono.bnext.newregister.additionaldata.NewRegisterAdditionalDataFragment;

/** Injects dependencies into a {@link NewRegisterAdditionalDataFragment}. */
public interface NewRegisterAdditionalDataFragmentInjector {
  void injectNewRegisterAdditionalDataFragment(
      NewRegisterAdditionalDataFragment newRegisterAdditionalDataFragment);
}
