package ralrifen;

/**
 * Injects dependencies into the overlay screen.
 */
public interface OverlayScreenInjector {
    /**
     * Called from HiltOverlayScreen.inject(), at most once per instance.
     */
    void injectOverlayScreen(RegisterBaseEditFragment fragment);
}
