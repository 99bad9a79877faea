/*
 * The Hilt base fragment casts its generated component to this interface and calls injectFragment
 * once, on attach.
 */
package externaltransfer.account;

import com.dravono.bnext.externaltransfer.account.ExternalTransferAccountFragment;

public interface ExternalTransferAccountFragmentInjector {
    void injectFragment(ExternalTransferAccountFragment fragment);
}
