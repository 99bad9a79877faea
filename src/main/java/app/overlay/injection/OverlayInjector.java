/*
 * Contract that HiltOverlayFragment.inject() casts its component to before filling the overlay.
 */
package app.overlay.injection;

public interface OverlayInjector {
    void injectOverlay(HiltOverlayFragment overlay);
}
