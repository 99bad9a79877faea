package overlaydialog;

public interface OverlayDialogComponent {
    /**
     * Called by HiltOverlayDialogFragment.inject with the dialog itself, at most once per
     * instance.
     */
    void injectOverlay(ConfirmDialog fragment);
}
