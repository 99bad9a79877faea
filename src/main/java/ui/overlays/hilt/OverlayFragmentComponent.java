/*
 * Injection method that OverlayFragmentBase.inject() calls, taking the base type itself.
 */
package ui.overlays.hilt;

public interface OverlayFragmentComponent {
  void injectOverlay(OverlayFragmentBase overlayFragment);
}
