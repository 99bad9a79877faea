/*
 * HiltOverlay casts its generated component to this interface and calls it on attach.
 */
package app.di.overlays;

public interface OverlayInjector {
  void injectOverlay(HiltOverlay overlay);
}
