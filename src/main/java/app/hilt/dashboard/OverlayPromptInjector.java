package app.hilt.dashboard;

/**
 * Generated component side that injects any OverlayPromptTarget for HiltOverlayPrompt.
 */
public interface OverlayPromptInjector {
    void injectOverlayPrompt(HiltOverlayPrompt target);
}
