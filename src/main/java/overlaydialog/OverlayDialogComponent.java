package overlaydialog;

public interface OverlayDialogComponent {
    /**
     * Called by HiltOverlayDialogFragment.inject with the unwrapped dialog, at most once per
     * instance.
     */
    void injectOverlay(ConfirmDialog fragment);
}
