/*
 * HiltOverlayDialog.inject() casts its generated component to this and passes itself as an
 * OverlayInjectTarget.
 */
package app.hilt.dashboard;

public interface OverlayInjector {
    void injectOverlayTarget(OverlayInjectTarget target);
}
