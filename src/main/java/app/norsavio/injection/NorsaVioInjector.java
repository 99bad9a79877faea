package app.norsavio.injection;

import com.dravono.bnext.norsavio.scan.NewRegisterNorsaVioFragment;

/**
 * The generated component must implement this; NorsaVioHiltFragment.inject() casts
 * generatedComponent() to it.
 */
public interface NorsaVioInjector {
    void injectNorsaVioFragment(NewRegisterNorsaVioFragment fragment);
}
