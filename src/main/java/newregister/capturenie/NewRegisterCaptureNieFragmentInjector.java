/*
 * The Hilt base fragment casts its generated component to this interface and calls injectFragment
 * once, on attach.
 */
package newregister.capturenie;

import com.dravono.bnext.newregister.auxfile.capturenie.NewRegisterCaptureNieFragment;

public interface NewRegisterCaptureNieFragmentInjector {
    void injectFragment(NewRegisterCaptureNieFragment fragment);
}
