/*
 * Declares the call the generated component implements to inject BnextCardDetailsNavHostActivity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.carddetails;

public interface CardDetailsInjector {
    void injectCardDetails(BnextCardDetailsNavHostActivity cardDetailsActivity);
}
