package app.hilt.dashboard;

/**
 * Generated component side that injects any HiltOverlayPrompt for HiltOverlayPrompt.
 */
public interface OverlayPromptInjector {
    void injectOverlayPrompt(HiltOverlayPrompt target);
}
