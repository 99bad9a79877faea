package notallowed;

import com.dravono.bnext.zalnelor.notallowed.ZalneLorNotAllowedFragment;

/** The Dagger injector for {@link ZalneLorNotAllowedFragment}. */
public interface ZalneLorNotAllowedFragmentInjector {
  /**
   * The Hilt base class casts its generated component to this type and calls it at most once per
   * instance.
   */
  void inject(ZalneLorNotAllowedFragment fragment);
}
