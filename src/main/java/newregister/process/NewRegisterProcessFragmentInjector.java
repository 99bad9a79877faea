/*
 * The Hilt base fragment casts its component to this interface to inject fields once.
 */
package newregister.process;

import com.dravono.bnext.newregister.process.NewRegisterProcessFragment;

public interface NewRegisterProcessFragmentInjector {
    void injectFragment(NewRegisterProcessFragment fragment);
}
