package jalmevia;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.crypto.JalmeViaFragment;

/** The Dagger injector for {@link JalmeViaFragment}. */
public interface JalmeViaFragmentInjector {
  /**
   * The Hilt base class casts its generated component to this type and calls it at most once per
   * instance.
   */
  void inject(JalmeViaFragment fragment);
}
