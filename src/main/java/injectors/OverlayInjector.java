package injectors;

import payments.Candidate;

public interface OverlayInjector {

    /**
     * Called once per instance from HiltBaseOverlay's inject, with the overlay itself.
     */
    void injectOverlay(Candidate candidate);
}
