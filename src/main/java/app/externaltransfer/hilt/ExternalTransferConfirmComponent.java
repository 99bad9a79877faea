/*
 * Declares the injection entry point that HiltExternalTransferOverlayFragment casts its component
 * to.
 */
package app.externaltransfer.hilt;

public interface ExternalTransferConfirmComponent {
  void inject(ExternalTransferOverlay externalTransferOverlay);
}
