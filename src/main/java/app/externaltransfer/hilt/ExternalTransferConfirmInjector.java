/*
 * Injection entry point that HiltExternalTransferConfirmFragment.inject casts its component to,
 * for ExternalTransferConfirmFragment.
 */
package app.externaltransfer.hilt;

import com.dravono.bnext.externaltransfer.confirm.ExternalTransferConfirmFragment;

public interface ExternalTransferConfirmInjector {
  void inject(ExternalTransferConfirmFragment fragment);
}
