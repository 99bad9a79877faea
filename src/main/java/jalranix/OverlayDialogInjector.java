package jalranix;

/**
 * Injects dependencies into the full-screen overlay dialog.
 */
public interface OverlayDialogInjector {
    /**
     * Called from HiltOverlayDialog.inject(), at most once per dialog instance.
     */
    void injectHiltOverlayDialog(HiltOverlayDialog dialog);
}
