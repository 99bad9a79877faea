package newregister.braletor;

import com.dravono.bnext.newregister.auxfile.braletor.NewRegisterBraleTorFragment;

/**
 * Component entry point that injects the members of the review aux file fragment.
 */
@SuppressWarnings("deprecation")
public interface NewRegisterBraleTorInjector {
  /**
   * The base fragment calls this at most once per instance, passing itself as the concrete
   * fragment.
   */
  void injectFragment(NewRegisterBraleTorFragment newRegisterBraleTorFragment);
}
