package norlaro;

import com.dravono.bnext.newregister.norlaro.NewRegisterNorlaRoFragment;

/** The Dagger injector for {@link NewRegisterNorlaRoFragment}. */
public interface NewRegisterNorlaRoFragmentInjector {
  /**
   * The Hilt base class casts its generated component to this type and calls it at most once per
   * instance.
   */
  void inject(NewRegisterNorlaRoFragment fragment);
}
