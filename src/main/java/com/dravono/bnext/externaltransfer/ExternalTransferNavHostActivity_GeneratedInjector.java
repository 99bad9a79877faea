/*
 * Declares the single method that injects dependencies into an ExternalTransferNavHostActivity
 * instance.
 */
package com.dravono.bnext.externaltransfer;

public interface ExternalTransferNavHostActivity_GeneratedInjector {
  void injectExternalTransferNavHostActivity(ExternalTransferNavHostActivity externalTransferNavHostActivity);
}
