package com.dravono.bnext.newregister.pendingidvalidation;

/**
 * Hilt injector for {@link PendingIdValidationActivity}.
 */
public interface PendingIdValidationActivityInjector {

    /**
     * Implemented by the component that PendingIdValidationBaseActivity casts to this type before
     * injecting.
     */
    void inject( PendingIdValidationActivity activity );
}
